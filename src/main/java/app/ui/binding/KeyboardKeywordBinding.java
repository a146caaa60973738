/*
 * Binds the keyword keyboard layout: digit keys 0 to 9, punctuation keys, two keyword and two
 * clipboard buttons, image actions such as backspace, delete, close and keyboard switching, and a
 * select-all switch with its label. inflate creates the ConstraintLayout root and hands it to
 * bind. bind resolves every child by ID in a fixed order and throws a NullPointerException naming
 * the first required one that is missing. Two lookups behave differently: the alphabet button may
 * be absent and is then stored as null, and the search image is looked up but never stored or
 * required.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornetec.pocketquest.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

/**
 * ViewBinding class for the <code>keyboard_keyword.xml</code> layout.
 */
public final class KeyboardKeywordBinding implements ViewBinding {
    /**
     * Set by casting the view given to bind after every child was found, so a root that is not a
     * ConstraintLayout throws ClassCastException at the end of bind.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This is the only nullable field, and callers must null-check it, because bind stores
     * whatever the R.id.alphabet lookup returns, including null.
     */
    @Nullable
    public final MaterialButton alphabetButton;

    @NonNull
    public final MaterialButton ampersandButton;

    @NonNull
    public final MaterialButton atButton;

    @NonNull
    public final AppCompatImageView backspaceImageView;

    /**
     * Bound from R.id.clipboard0MaterialButton. Field names here drop the MaterialButton suffix
     * carried by the ID, as with the keyword buttons.
     */
    @NonNull
    public final MaterialButton clipboard0Button;

    @NonNull
    public final MaterialButton clipboard1Button;

    @NonNull
    public final AppCompatImageView closeImageView;

    @NonNull
    public final MaterialButton commaButton;

    @NonNull
    public final AppCompatImageView deleteImageView;

    @NonNull
    public final MaterialButton exclamationMarkButton;

    @NonNull
    public final MaterialButton keyword0Button;

    @NonNull
    public final MaterialButton keyword1Button;

    @NonNull
    public final MaterialButton minusButton;

    @NonNull
    public final AppCompatImageView nextSpaceImageView;

    /**
     * Each numberNButton field is bound from the ID number_N, so number0Button comes from number_0
     * and number9Button from number_9.
     */
    @NonNull
    public final MaterialButton number0Button;

    @NonNull
    public final MaterialButton number1Button;

    @NonNull
    public final MaterialButton number2Button;

    @NonNull
    public final MaterialButton number3Button;

    @NonNull
    public final MaterialButton number4Button;

    @NonNull
    public final MaterialButton number5Button;

    @NonNull
    public final MaterialButton number6Button;

    @NonNull
    public final MaterialButton number7Button;

    @NonNull
    public final MaterialButton number8Button;

    @NonNull
    public final MaterialButton number9Button;

    /**
     * Typed as plain View because bind does not cast the numberBackground lookup, so any view type
     * with that ID is accepted.
     */
    @NonNull
    public final View numberBackground;

    /**
     * bind casts this lookup to SwitchMaterial, so any other widget under selectAllSwitch throws
     * ClassCastException.
     */
    @NonNull
    public final SwitchMaterial selectAllSwitch;

    @NonNull
    public final MaterialTextView selectAllTextView;

    @NonNull
    public final AppCompatImageView switchKeyboardImageView;

    public KeyboardKeywordBinding(@NonNull ConstraintLayout rootView,
            @Nullable MaterialButton alphabetButton, @NonNull MaterialButton ampersandButton,
            @NonNull MaterialButton atButton, @NonNull AppCompatImageView backspaceImageView,
            @NonNull MaterialButton clipboard0Button, @NonNull MaterialButton clipboard1Button,
            @NonNull AppCompatImageView closeImageView, @NonNull MaterialButton commaButton,
            @NonNull AppCompatImageView deleteImageView,
            @NonNull MaterialButton exclamationMarkButton,
            @NonNull MaterialButton keyword0Button, @NonNull MaterialButton keyword1Button,
            @NonNull MaterialButton minusButton, @NonNull AppCompatImageView nextSpaceImageView,
            @NonNull MaterialButton number0Button, @NonNull MaterialButton number1Button,
            @NonNull MaterialButton number2Button, @NonNull MaterialButton number3Button,
            @NonNull MaterialButton number4Button, @NonNull MaterialButton number5Button,
            @NonNull MaterialButton number6Button, @NonNull MaterialButton number7Button,
            @NonNull MaterialButton number8Button, @NonNull MaterialButton number9Button,
            @NonNull View numberBackground, @NonNull SwitchMaterial selectAllSwitch,
            @NonNull MaterialTextView selectAllTextView,
            @NonNull AppCompatImageView switchKeyboardImageView) {
        this.rootView = rootView;
        this.alphabetButton = alphabetButton;
        this.ampersandButton = ampersandButton;
        this.atButton = atButton;
        this.backspaceImageView = backspaceImageView;
        this.clipboard0Button = clipboard0Button;
        this.clipboard1Button = clipboard1Button;
        this.closeImageView = closeImageView;
        this.commaButton = commaButton;
        this.deleteImageView = deleteImageView;
        this.exclamationMarkButton = exclamationMarkButton;
        this.keyword0Button = keyword0Button;
        this.keyword1Button = keyword1Button;
        this.minusButton = minusButton;
        this.nextSpaceImageView = nextSpaceImageView;
        this.number0Button = number0Button;
        this.number1Button = number1Button;
        this.number2Button = number2Button;
        this.number3Button = number3Button;
        this.number4Button = number4Button;
        this.number5Button = number5Button;
        this.number6Button = number6Button;
        this.number7Button = number7Button;
        this.number8Button = number8Button;
        this.number9Button = number9Button;
        this.numberBackground = numberBackground;
        this.selectAllSwitch = selectAllSwitch;
        this.selectAllTextView = selectAllTextView;
        this.switchKeyboardImageView = switchKeyboardImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeyboardKeywordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeyboardKeywordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root parent's layout params while
        // returning the layout's own root. The manual addView then needs a non-null parent.
        View root = inflater.inflate(R.layout.keyboard_keyword, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeyboardKeywordBinding bind(@NonNull View rootView) {
        // id is reassigned before each required lookup and read only after a break, so it always
        // names the view whose lookup just returned null.
        int id;
        missingId: {
            // Optional view: may be absent in some layout variants.
            MaterialButton alphabetButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.alphabet);

            // The alphabet lookup above bypasses both id and the null check, so its absence
            // neither ends binding nor changes which ID a later failure reports.
            id = R.id.ampersand;
            MaterialButton ampersandButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (ampersandButton == null) {
                break missingId;
            }

            id = R.id.at;
            MaterialButton atButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (atButton == null) {
                break missingId;
            }

            id = R.id.backspaceImageView;
            AppCompatImageView backspaceImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (backspaceImageView == null) {
                break missingId;
            }

            id = R.id.clipboard0MaterialButton;
            MaterialButton clipboard0Button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (clipboard0Button == null) {
                break missingId;
            }

            id = R.id.clipboard1MaterialButton;
            MaterialButton clipboard1Button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (clipboard1Button == null) {
                break missingId;
            }

            id = R.id.closeImageView;
            AppCompatImageView closeImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeImageView == null) {
                break missingId;
            }

            id = R.id.comma;
            MaterialButton commaButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (commaButton == null) {
                break missingId;
            }

            id = R.id.deleteImageView;
            AppCompatImageView deleteImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (deleteImageView == null) {
                break missingId;
            }

            // IDs such as exclamation_mark, minus and the number_N keys map to camelCase fields
            // with a Button suffix, so a layout edit must keep the ID spelling used in these
            // lookups, not the field name.
            id = R.id.exclamation_mark;
            MaterialButton exclamationMarkButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (exclamationMarkButton == null) {
                break missingId;
            }

            id = R.id.keyword0MaterialButton;
            MaterialButton keyword0Button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (keyword0Button == null) {
                break missingId;
            }

            id = R.id.keyword1MaterialButton;
            MaterialButton keyword1Button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (keyword1Button == null) {
                break missingId;
            }

            id = R.id.minus;
            MaterialButton minusButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (minusButton == null) {
                break missingId;
            }

            id = R.id.nextSpaceImageView;
            AppCompatImageView nextSpaceImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (nextSpaceImageView == null) {
                break missingId;
            }

            // Digits are looked up from 0 to 9. If number_4 is missing, binding stops there and
            // the error names id/number_4 even when later digits are also absent.
            id = R.id.number_0;
            MaterialButton number0Button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (number0Button == null) {
                break missingId;
            }

            id = R.id.number_1;
            MaterialButton number1Button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (number1Button == null) {
                break missingId;
            }

            id = R.id.number_2;
            MaterialButton number2Button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (number2Button == null) {
                break missingId;
            }

            id = R.id.number_3;
            MaterialButton number3Button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (number3Button == null) {
                break missingId;
            }

            id = R.id.number_4;
            MaterialButton number4Button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (number4Button == null) {
                break missingId;
            }

            id = R.id.number_5;
            MaterialButton number5Button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (number5Button == null) {
                break missingId;
            }

            id = R.id.number_6;
            MaterialButton number6Button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (number6Button == null) {
                break missingId;
            }

            id = R.id.number_7;
            MaterialButton number7Button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (number7Button == null) {
                break missingId;
            }

            id = R.id.number_8;
            MaterialButton number8Button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (number8Button == null) {
                break missingId;
            }

            id = R.id.number_9;
            MaterialButton number9Button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (number9Button == null) {
                break missingId;
            }

            id = R.id.numberBackground;
            View numberBackground = ViewBindings.findChildViewById(rootView, id);
            if (numberBackground == null) {
                break missingId;
            }

            // Looked up but not kept in the binding.
            AppCompatImageView searchImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
                        R.id.searchImageView);

            // searchImageView, fetched just above, is never assigned to id and is never
            // null-checked, so its absence fails nothing, and a later failure still reports the
            // required view that was missing.
            id = R.id.selectAllSwitch;
            SwitchMaterial selectAllSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
            if (selectAllSwitch == null) {
                break missingId;
            }

            id = R.id.selectAllTextView;
            MaterialTextView selectAllTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (selectAllTextView == null) {
                break missingId;
            }

            // This is the last required lookup, so reaching the constructor call means every view
            // except alphabet was found with the expected type.
            id = R.id.switchKeyboardImageView;
            AppCompatImageView switchKeyboardImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (switchKeyboardImageView == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter list exactly. Many
            // neighbouring parameters share the MaterialButton type, so a swapped pair would still
            // compile and silently bind the wrong button to a field.
            return new KeyboardKeywordBinding((ConstraintLayout) rootView, alphabetButton,
                    ampersandButton, atButton, backspaceImageView, clipboard0Button,
                    clipboard1Button, closeImageView, commaButton, deleteImageView,
                    exclamationMarkButton, keyword0Button, keyword1Button, minusButton,
                    nextSpaceImageView, number0Button, number1Button, number2Button, number3Button,
                    number4Button, number5Button, number6Button, number7Button, number8Button,
                    number9Button, numberBackground, selectAllSwitch, selectAllTextView,
                    switchKeyboardImageView);
        }
        // This is reached only through a break. getResourceName turns the stored ID into a
        // package:id/entry string, and the message then tells the layout author exactly which
        // required ID the inflated layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
