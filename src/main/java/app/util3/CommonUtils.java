/*
 * Static helpers for an Android app. They bind monster type icons through Glide, show dialogs with
 * a custom message font, resolve intents for social links, read resources and streams, write and
 * compress bytes, and map small values such as language codes. The methods are mostly independent.
 * The image helpers share one rule: on the main looper they hand work to Glide, and elsewhere they
 * set the drawable directly. The stream and file helpers close resources through closeQuietly2,
 * which logs failures under the "hmsSdk" tag. sneakyThrow lets the resource reader and the
 * sized-image loader rethrow checked exceptions without declaring them.
 */
package app.util3;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Looper;
import android.util.Log;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.cache.key.ObjectKey;
import app.reflect.Callable2;
import app.scope.ScopedOwner;
import app.util.AppUtils;

import kotlin.text.Charsets;

import kotlin.collections.CollectionsKt;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.FutureTarget;
import com.lornetec.pocketquest.R;
import com.lornetec.pocketquest.data.type.TypeMonster;

import kotlin.Pair;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

import androidx.core.content.res.ResourcesCompat;

import kotlin.io.ByteStreamsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.zip.Deflater;

import kotlinx.serialization.descriptors.ContextAwareKt;
import kotlinx.serialization.descriptors.SerialDescriptor;

import b8.MonsterTypeUIEntity;
import b8.TypeNameUIEntity;

import app.web.ClassNameUtil;

/* Imports of the library internals commented out below (their classes are not in the app):
import errors.ErrorType;

import handler.AlternateModeHandler;
import handler.ModeHandler;

import platform.ConfigHolder;

import types.DefinitelyNotNull;
import types.FlexibleType;
import types.KotlinType;
*/
import common.SettingsRegistry;
import common.SettingsSource;
import common.SettingsValue;

import kotlin.reflect.KClass;

import kotlin.io.CloseableKt;


public class CommonUtils {
    public static CommonUtils instance;
    public static final CommonUtils INSTANCE = new CommonUtils();
    public static final CommonUtils INSTANCE2 = new CommonUtils();

    /**
     * Walks from the throwable's class up through each superclass until getSuperclass returns
     * null. A subclass of the named IntelliJ class therefore also matches. The test compares
     * canonical names as strings, so that class never needs to be loadable here.
     */
    public static final boolean isProcessCanceledException(Throwable th) {
        Class<?> currentClass = th.getClass();
        do {
            if (AppUtils.areEqualNullable(currentClass.getCanonicalName(), "com.intellij.openapi.progress.ProcessCanceledException")) {
                return true;
            }
            currentClass = currentClass.getSuperclass();
        } while (currentClass != null);
        return false;
    }

    /**
     * Accumulates values without allocating for a single value. A null first argument returns
     * other unchanged. An ArrayList first argument is mutated in place and returned. Anything else
     * starts a new list. Example: mergeValues("a", "b") gives [a, b], and passing that list with
     * "c" gives the same list, now [a, b, c]. A lone value that is itself an ArrayList is treated
     * as an accumulated list.
     */
    public static final Object mergeValues(Object obj, Object other) {
        if (obj == null) {
            return other;
        }
        if (obj instanceof ArrayList) {
            ((ArrayList) obj).add(other);
            return obj;
        }
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(obj);
        arrayList.add(other);
        return arrayList;
    }

    /**
     * Fills a two-slot type display. The content descriptions come from the first and last list
     * elements, but the icons come from the elements at indexes 0 and 1. With one element, both
     * views get the same description, and only the first view gets an icon.
     */
    public static final void bindMonsterIcons(Pair<ImageView, ImageView> binding, Context context, RequestManager manager, List list, int dimShift) {
        AppUtils.checkParameterNotNull(manager, "requestManager");
        View firstView = (ImageView) binding.getFirst();
        String secondDescription = "";
        MonsterTypeUIEntity firstItem;
        TypeNameUIEntity firstTypeName;
        String firstDescription;
        // Any missing link in the chain (null list, empty list, null entity or null name) gives an
        // empty description instead of null.
        if (list == null || (firstItem = (MonsterTypeUIEntity) CollectionsKt.firstOrNull(list)) == null
                || (firstTypeName = firstItem.entity) == null || (firstDescription = firstTypeName.name) == null) {
            firstDescription = "";
        }
        firstView.setContentDescription(firstDescription);
        View secondView = (ImageView) binding.getSecond();
        if (list != null) {
            // lastOrNull, not index 1, is used here. For a three-element list, the second view's
            // description comes from the third element while its icon comes from the second.
            MonsterTypeUIEntity lastItem = (MonsterTypeUIEntity) CollectionsKt.lastOrNull(list);
            if (lastItem != null) {
                TypeNameUIEntity lastTypeName = lastItem.entity;
                if (lastTypeName != null) {
                    String lastName = lastTypeName.name;
                    if (lastName != null) {
                        secondDescription = lastName;
                    }
                }
            }
        }
        secondView.setContentDescription(secondDescription);
        Drawable drawable = null;
        MonsterTypeUIEntity first;
        if (list != null) {
            first = (MonsterTypeUIEntity) CollectionsKt.firstOrNull(list);
        } else {
            first = null;
        }
        MonsterTypeUIEntity second;
        if (list != null) {
            second = (MonsterTypeUIEntity) CollectionsKt.getOrNull(list, 1);
        } else {
            second = null;
        }
        TypeNameUIEntity firstEntity;
        Lazy<Drawable> firstDrawable;
        // The first slot falls back to the ELITE type's drawable whenever the first element, its
        // entity or its drawable is missing.
        if (first == null || (firstEntity = first.entity) == null || (firstDrawable = firstEntity.drawable) == null) {
            firstDrawable = TypeMonster.ELITE.getDrawable(context);
        }
        TypeNameUIEntity secondEntity;
        Lazy<Drawable> secondDrawable;
        if (second != null && (secondEntity = second.entity) != null) {
            secondDrawable = secondEntity.drawable;
        } else {
            // The second slot has no fallback. A null here reaches loadImage as a null drawable,
            // which hides the second view.
            secondDrawable = null;
        }
        TypeNameUIEntity firstTypeEntity;
        TypeMonster firstType;
        Integer firstOrdinal;
        if (first != null && (firstTypeEntity = first.entity) != null && (firstType = firstTypeEntity.type) != null) {
            firstOrdinal = firstType.ordinal();
        } else {
            firstOrdinal = null;
        }
        // The cache key embeds the type ordinal. Ordinal 2 gives "type2", and a missing type gives
        // "typenull".
        String firstKey = "type" + firstOrdinal;
        TypeNameUIEntity secondTypeEntity;
        TypeMonster secondType;
        Integer secondOrdinal;
        if (second != null && (secondTypeEntity = second.entity) != null && (secondType = secondTypeEntity.type) != null) {
            secondOrdinal = secondType.ordinal();
        } else {
            secondOrdinal = null;
        }
        String secondKey = "type" + secondOrdinal;
        // The key and dimShift together form the Glide signature in loadImage. The same drawable
        // shown with a different dimShift is therefore cached as a separate entry.
        loadImage((ImageView) binding.getFirst(), manager, firstDrawable.getValue(), firstKey, dimShift);
        loadImage((ImageView) binding.getSecond(), manager, secondDrawable != null ? secondDrawable.getValue() : drawable, secondKey, dimShift);
    }

    /**
     * A null drawable clears the view and sets it to GONE, so it takes no layout space. Otherwise
     * the view is made visible first. On the main looper, Glide loads the drawable with an
     * ObjectKey built from contentDescription followed by dimShift; for example, "type2" with
     * dimShift 3 gives "type23". Off the main looper, the drawable is set directly without going
     * through Glide.
     */
    public static final void loadImage(ImageView imageView, RequestManager manager, Drawable drawable, String contentDescription, int dimShift) {
        AppUtils.checkParameterNotNull(imageView, "<this>");
        AppUtils.checkParameterNotNull(manager, "requestManager");
        if (drawable == null) {
            imageView.setImageDrawable(null);
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            if (AppUtils.areEqualNullable(Looper.myLooper(), Looper.getMainLooper())) {
                ((RequestBuilder) manager.load(drawable).signature(new ObjectKey(contentDescription + dimShift)))
                        .into(imageView);
            } else {
                imageView.setImageDrawable(drawable);
            }
        }
    }

    public static final void applyMessageTypeface(AlertDialog alertDialog) {
        TextView textView;
        Window window = alertDialog.getWindow();
        if (window != null) {
            // The view is looked up by a fixed numeric id. If the window is null or no such view
            // exists, nothing changes.
            textView = (TextView) window.findViewById(16908299);
        } else {
            textView = null;
        }
        if (textView != null) {
            // The message text gets the app's R.font.medium typeface.
            Typeface font = ResourcesCompat.getFont(alertDialog.getContext(), R.font.medium);
            textView.setTypeface(font);
        }
    }

    public static final AlertDialog showDialog(AlertDialog.Builder builder) {
        AlertDialog dialog = builder.create();
        dialog.show();
        // The typeface is applied after show(), because the dialog's views are created when it is
        // first shown. Before that, the lookup would find nothing.
        applyMessageTypeface(dialog);
        return dialog;
    }

    public static final AlertDialog showOverlayDialog(AlertDialog.Builder builder) {
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            // One window type is used from API 26 onward and another below it. The type is set
            // before show(), so the window is added with it.
            window.setType(Build.VERSION.SDK_INT >= 26 ? 2038 : 2002);
        }
        dialog.show();
        applyMessageTypeface(dialog);
        return dialog;
    }

    /**
     * Invokes the call once. If it throws SecurityException, it clears the Binder calling
     * identity, so a retry runs as this process, and invokes the call again. The finally block
     * restores the identity even when the retry throws. Any other exception, and a second
     * SecurityException, propagate to the caller.
     */
    public static Object callWithClearedIdentity(Function0 call) {
        Object result;
        try {
            result = call.invoke();
        } catch (SecurityException e) {
            long identity = Binder.clearCallingIdentity();
            try {
                result = call.invoke();
            } finally {
                Binder.restoreCallingIdentity(identity);
            }
        }
        return result;
    }

    /**
     * A linear scan over the first min(length) entries that returns the array3 value at the first
     * index where array2 equals primary. Two nulls count as a match. The counter starts at -2 and
     * is incremented before use, so -1 is skipped and the scan begins at 0. Example: "b" with
     * {"a","b"} and {"x","y"} returns "y". No match returns null.
     */
    public static String findMappedValue(String primary, String[] array2, String[] array3) {
        int n = Math.min(array2.length, array3.length);
        int fallback = -2;
        do {
            ++fallback;
            if (fallback < 0) continue;
            if (fallback >= n) return null;
            String candidate = array2[fallback];
            if (primary == null && candidate == null || primary != null && primary.equals(candidate)) {
                return array3[fallback];
            }
        } while (true);
    }

    public static String readGoogleAppId(Context context, String string) {
        Objects.requireNonNull(context, "null reference");
        Resources resources = context.getResources();
        // A null or empty package name falls back to this app's own package. getIdentifier returns
        // 0 when no such string resource exists, which is handled just below.
        int n = resources.getIdentifier("google_app_id", "string", TextUtils.isEmpty(string) ? context.getPackageName() : string);
        if (n == 0) {
            return null;
        }
        try {
            String string2 = resources.getString(n);
            return string2;
        }
        catch (Resources.NotFoundException notFoundException) {
            return null;
        }
    }

    public static void disconnectQuietly(HttpURLConnection httpURLConnection) {
        try {
            // Reading the input stream first may itself throw, for example with no network. The
            // failure is only logged, so disconnect always runs.
            httpURLConnection.getInputStream().close();
        }
        catch (Exception exception) {
            Log.i("hmsSdk",
                    "closeQuietly(): Exception when connHttp.getInputStream()!,There may be no network, or no INTERNET permission");
        }
        httpURLConnection.disconnect();
        // The debug line is written only when level 3, Log.DEBUG, is enabled for the tag.
        if (Log.isLoggable("hmsSdk", 3)) {
            Log.d("hmsSdk", " connHttp disconnect");
        }
    }

    /**
     * fallbackFunction takes priority for every value, including null. Its result is cast to
     * CharSequence, so a non-text result throws ClassCastException. Without it, null and
     * CharSequence values are appended as they are; per Appendable's contract, a null appends the
     * text "null". A Character is appended as a single char, and anything else as String.valueOf.
     */
    public static final void appendValue(Appendable appendable, Object value, Function1 fallbackFunction) throws IOException {
        AppUtils.checkParameterNotNull(appendable, "<this>");
        if (fallbackFunction != null) {
            appendable.append((CharSequence) fallbackFunction.invoke(value));
        } else if (value == null ? true : value instanceof CharSequence) {
            appendable.append((CharSequence) value);
        } else if (value instanceof Character) {
            appendable.append(((Character) value).charValue());
        } else {
            appendable.append(String.valueOf(value));
        }
    }

    /* A library internal merged into this class, called by nothing in the app:
    public static ModeHandler createByMode(int n) {
        switch (n) {
            case 2: {
                return new AlternateModeHandler();
            }
        }
        return new ModeHandler();
    }
    */

    public static final Intent resolveIntent(Context context, String className, String fallbackPackage) {
        Intent intent;
        // A null className always yields null. Without a fallback package, the name is resolved by
        // ClassNameUtil. With one, className is parsed as a URI and opened as a VIEW intent
        // restricted to that package.
        if (className != null) {
            if (fallbackPackage == null) {
                intent = ClassNameUtil.resolveByClassName(context, className);
            } else {
                Uri uri = Uri.parse(className);
                AppUtils.checkNotNullExpressionValue(uri, "parse(this)");
                intent = new Intent("android.intent.action.VIEW", uri);
                intent.setPackage(fallbackPackage);
            }
            // The intent is returned only if at least one activity can handle it. Otherwise the
            // result is null rather than an intent that no activity resolves.
            if (intent != null && context.getPackageManager().queryIntentActivities(intent, 65536).size() > 0) {
                return intent;
            }
        }
        return null;
    }

    public static final KClass<?> findSerialClass(SerialDescriptor descriptor) {
        AppUtils.checkParameterNotNull(descriptor, "<this>");
        // Returns the class captured by a context-aware serial descriptor. This may be null when
        // the descriptor captured none.
        return ContextAwareKt.getCapturedKClass(descriptor);
    }

    public static final int getColorCompat(Context context, int resId) {
        AppUtils.checkParameterNotNull(context, "<this>");
        Resources resources = context.getResources();
        AppUtils.checkNotNullExpressionValue(resources, "resources");
        // Passing the context's theme lets theme-dependent color resources resolve against the
        // current theme.
        return resources.getColor(resId, context.getTheme());
    }

    public static final Drawable getDrawableCompat(Context context, int resId) {
        AppUtils.checkParameterNotNull(context, "<this>");
        Resources resources = context.getResources();
        AppUtils.checkNotNullExpressionValue(resources, "resources");
        return resources.getDrawable(resId, context.getTheme());
    }

    public static final Intent getSecondSocialIntent(Context context) {
        String socialName = context.getString(R.string.ad_social_second);
        AppUtils.checkNotNullExpressionValue(socialName, "getString(R.string.ad_social_second)");
        // An empty resource string is turned into null. An empty target makes resolveIntent return
        // null. An empty package switches resolveIntent to class-name lookup instead of a
        // package-restricted VIEW intent.
        String target = socialName.length() > 0 ? socialName : null;
        String fallbackPackageName = context.getString(R.string.ad_social_second_package);
        AppUtils.checkNotNullExpressionValue(fallbackPackageName, "getString(R.string.ad_social_second_package)");
        return resolveIntent(context, target, fallbackPackageName.length() > 0 ? fallbackPackageName : null);
    }

    public static final String readRawResourceText(Resources resources, int resId) {
        try {
            AppUtils.checkParameterNotNull(resources, "<this>");
            InputStream inputStream = resources.openRawResource(resId);
            String str;
            try {
                AppUtils.checkNotNullExpressionValue(inputStream, "it");
                // The buffer starts at the larger of 8 KiB and the stream's estimate, so a small
                // or unknown estimate still gets 8192 bytes.
                int n2 = Math.max(8192, inputStream.available());
                ByteArrayOutputStream buffer = new ByteArrayOutputStream(n2);
                ByteStreamsKt.copyTo(inputStream, buffer, 8192);
                byte[] bytes = buffer.toByteArray();
                AppUtils.checkNotNullExpressionValue(bytes, "buffer.toByteArray()");
                str = new String(bytes, Charsets.UTF_8);
            } catch (Throwable throwable) {
                try {
                    throw throwable;
                } finally {
                    // closeFinally closes the stream on both the failure and success paths. On
                    // failure, a close error is attached to the original throwable instead of
                    // replacing it.
                    CloseableKt.closeFinally(inputStream, throwable);
                }
            }
            CloseableKt.closeFinally(inputStream, null);
            return str;
        } catch (Throwable thrown) {
            // Any failure, including a checked IOException, is rethrown unchanged through
            // sneakyThrow, even though this method declares none.
            throw sneakyThrow(thrown);
        }
    }

    public static final String getTelegramUrl() {
        // A Spanish default locale selects the Spanish channel name, and every other language gets
        // the base channel name.
        String string = AppUtils.areEqualNullable(Locale.getDefault().getLanguage(), "es") ? "SampleChannelEs" : "SampleChannel";
        return Intrinsics.stringPlus("https://t.me/s/", string);
    }

    public static final void loadSizedImage(RequestBuilder requestBuilder, ImageView imageView, int width, int height) {
        try {
            AppUtils.checkParameterNotNull(imageView, "imageView");
            // On the main looper, Glide loads asynchronously into the view. Otherwise the request
            // is submitted at the given size and get() blocks this thread until the drawable is
            // ready.
            if (AppUtils.areEqualNullable(Looper.myLooper(), Looper.getMainLooper())) {
                requestBuilder.into(imageView);
            } else {
                FutureTarget requestFuture = requestBuilder.submit(width, height);
                final Drawable loaded = (Drawable) requestFuture.get();
                // An attached view gets the drawable through post(), so it is set on the view's UI
                // thread. A detached view is set directly from the calling thread.
                if (imageView.isAttachedToWindow()) {
                    imageView.post(() -> imageView.setImageDrawable(loaded));
                } else {
                    imageView.setImageDrawable(loaded);
                }
            }
        } catch (Throwable thrown) {
            // Interruption and load failures from get() are rethrown unchecked via sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /* Library internals merged into this class, called by nothing in the app:
    public static final boolean isPrimitiveWrapper(KotlinType kotlinType) {
        AppUtils.checkParameterNotNull(kotlinType, "<this>");
        FlexibleType flexibleType = kotlinType.unwrap();
        // True for an ErrorType, or for a DefinitelyNotNull whose original is an ErrorType. Other
        // types give false.
        return (flexibleType instanceof ErrorType) || ((flexibleType instanceof DefinitelyNotNull) && (((DefinitelyNotNull) flexibleType).getOriginal() instanceof ErrorType));
    }

    @Override
    public Object getConfig() {
        SettingsValue settingsValue = SettingsRegistry.defaultInstance;
        return ConfigHolder.instance.load().build();
    }
    */

    public static final void setSavedStateRegistryOwner(View view, ScopedOwner scopedOwner) {
        AppUtils.checkParameterNotNull(view, "<this>");
        // Stores the owner under the saved-state registry owner tag id. Passing null clears that
        // tag.
        view.setTag(R.id.view_tree_saved_state_registry_owner, scopedOwner);
    }

    public static final boolean isValidMode(int n) {
        AppUtils.checkParameterNotNull(n, "<this>");
        // Every mode except 3 is valid: 2 gives true and 3 gives false. The null check receives a
        // boxed int, which cannot be null.
        return n != 3;
    }

    public static boolean equalsNullSafe(Object object, Object object2) {
        boolean bl = true;
        // The same reference, including both null, is equal. A null first argument with a non-null
        // second is unequal. Otherwise the first object's equals decides, so any asymmetry in that
        // equals carries over.
        if (object == object2) {
            return bl;
        }
        if (object == null) {
            return false;
        }
        bl = object.equals(object2);
        return bl;
    }

    public static Deferred createEmptyHolder() {
        // CompletableDeferred with a value creates a Deferred that is already completed with that
        // value, here null.
        return CompletableDeferredKt.CompletableDeferred(null);
    }

    /**
     * Reads in 1024-byte chunks until read returns -1, then decodes everything as UTF-8. The input
     * stream is left open for the caller to close. Only the in-memory buffer goes through
     * closeQuietly2.
     */
    public static String readStreamAsString(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        String string = "UTF-8";
        try {
            byte[] byArray = new byte[1024];
            do {
                int n;
                if ((n = inputStream.read(byArray)) == -1) break;
                byteArrayOutputStream.write(byArray, 0, n);
            } while (true);
            return byteArrayOutputStream.toString(string);
        }
        finally {
            CommonUtils.closeQuietly2(byteArrayOutputStream);
        }
    }

    /**
     * A null closeable is ignored. An IOException from close is logged, not rethrown, but runtime
     * exceptions still propagate.
     */
    public static void closeQuietly2(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            }
            catch (IOException iOException) {
                Log.i("hmsSdk", "closeQuietly(): Exception when closing the closeable!");
            }
        }
    }

    /**
     * Creating a FileOutputStream without append truncates an existing file. A missing or
     * unwritable path and write errors are both only logged, so the caller gets no signal of
     * failure. The finally block closes the stream; it stays null if opening failed, which
     * closeQuietly2 tolerates.
     */
    public static void writeStringToFile(File file, String content) {
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            outputStream.write(content.getBytes("UTF-8"));
            outputStream.flush();
        }
        catch (FileNotFoundException fileNotFoundException) {
            Log.i("hmsSdk", "saveInfoToFile(): No files need to be read");
        }
        catch (IOException iOException) {
            Log.i("hmsSdk", "saveInfoToFile(): io exc from write info to file!");
        }
        finally {
            CommonUtils.closeQuietly2(outputStream);
        }
    }

    public static byte[] compressBytes(byte[] inputBytes) {
        String string = "closeStream(): Exception: close OutputStream error!";
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // A default Deflater produces zlib-wrapped output at the default compression level.
        Deflater deflater = new Deflater();
        deflater.setInput(inputBytes);
        deflater.finish();
        byte[] byArray = new byte[1024];
        do {
            // deflate is called repeatedly because each call fills at most the 1024-byte chunk.
            // The loop ends only once finish() has been called and all output has been drained.
            if (deflater.finished()) break;
            int n = deflater.deflate(byArray);
            byteArrayOutputStream.write(byArray, 0, n);
        } while (true);
        inputBytes = byteArrayOutputStream.toByteArray();
        // end() releases the deflater's native memory right after the output has been collected.
        deflater.end();
        try {
            byteArrayOutputStream.close();
            return inputBytes;
        }
        catch (IOException iOException) {
            Log.i("hmsSdk", string);
        }
        return inputBytes;
    }

    public long identity(long j) {
        return j;
    }

    public void invokeTarget(Object object) {
        ((Runnable) object).run();
    }

    /**
     * Maps a language code in two steps: language to an intermediate code, then that code to the
     * result. "zh" gives 0 and then 1. "ru" gives 8, which leaves the starting 8. "ja" gives 9 and
     * "ko" gives 10. Every other listed language, and any unknown code (-1), falls to the default
     * 4; for example, "de" gives 6 and then 4. A null string throws NullPointerException from the
     * String switch.
     */
    public static int getLanguageIndex(String string) {
        int result = 8;
        int languageCode;
        switch (string) {
            case "de":
                languageCode = 6;
                break;
            case "en":
                languageCode = 1;
                break;
            case "es":
                languageCode = 3;
                break;
            case "fr":
                languageCode = 7;
                break;
            case "it":
                languageCode = 5;
                break;
            case "ja":
                languageCode = 9;
                break;
            case "ko":
                languageCode = 10;
                break;
            case "pt":
                languageCode = 4;
                break;
            case "rm":
                languageCode = 2;
                break;
            case "ru":
                languageCode = 8;
                break;
            case "zh":
                languageCode = 0;
                break;
            default:
                languageCode = -1;
                break;
        }
        if (languageCode != 0) {
            switch (languageCode) {
                case 8:
                    break;
                case 9:
                    result = 9;
                    break;
                case 10:
                    result = 10;
                    break;
                default:
                    result = 4;
                    break;
            }
        } else {
            result = 1;
        }
        return result;
    }

    public static final int arity(Callable2 callable) {
        AppUtils.checkParameterNotNull(callable, "<this>");
        // The arity is the number of parameter types the callable reports.
        return callable.getParameterTypes().size();
    }

    public static final Drawable getDrawableWithTheme(Resources resources, int id, Resources.Theme theme) {
        AppUtils.checkParameterNotNull(resources, "<this>");
        return resources.getDrawable(id, theme);
    }

    public static String buildPerformanceConsoleUrl(String projectId, String appId) {
        // The project id and the app id are inserted into the performance console path, with the
        // app id prefixed by "android:".
        return String.format("%s/project/%s/performance/app/android:%s", "https://console.firebase.google.com", projectId, appId);
    }

    public static final int getStatusBarHeight(Resources resources) {
        AppUtils.checkParameterNotNull(resources, "<this>");
        // The status bar height is read from the framework's android package. If that dimension
        // were absent, the identifier would be 0 and getDimensionPixelSize would throw
        // Resources.NotFoundException.
        return resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
    }

    public static final boolean isPortraitConfig(Configuration configuration) {
        AppUtils.checkParameterNotNull(configuration, "<this>");
        // Only orientation value 1 counts as portrait, and any other value gives false.
        return configuration.orientation == 1;
    }

    public static final boolean isPortrait(Resources resources) {
        AppUtils.checkParameterNotNull(resources, "<this>");
        Configuration configuration = resources.getConfiguration();
        AppUtils.checkNotNullExpressionValue(configuration, "configuration");
        return isPortraitConfig(configuration);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to a type variable is erased, so no check runs and the original throwable is
        // thrown as is. The RuntimeException return type lets callers write "throw sneakyThrow(t)"
        // so the compiler sees the path end.
        throw (T) thrown;
    }
}
