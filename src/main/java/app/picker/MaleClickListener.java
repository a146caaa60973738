/*
 * On a click, calls hideRevealAll on the two icons with zero delay and a 0f argument. The male
 * entity, the parent interactor, and the text-view, column and row lists go to a
 * MaleRevealEndAction. The listener only stores these references and never reads or changes the
 * lists itself.
 */
package app.picker;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.animation.ViewAnimationsKt;

import app.rocket.RocketUIEntity;

public final class MaleClickListener implements View.OnClickListener {
    public final AppCompatImageView firstIcon;
    public final AppCompatImageView secondIcon;
    public final RocketUIEntity male;
    public final RocketCreatorInteractor parent;
    /**
     * These are raw List types, so element types go unchecked here; the same list references reach
     * MaleRevealEndAction.
     */
    public final List textViewList;
    public final List column1List;
    public final List column2List;
    public final List column3List;
    public final List row2List;
    public final List row3List;

    public MaleClickListener(AppCompatImageView firstIcon,
                      AppCompatImageView secondIcon,
                      RocketUIEntity male,
                      RocketCreatorInteractor parent,
                      List textViewList,
                      List column1List,
                      List column2List,
                      List column3List,
                      List row2List,
                      List row3List) {
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.male = male;
        this.parent = parent;
        this.textViewList = textViewList;
        this.column1List = column1List;
        this.column2List = column2List;
        this.column3List = column3List;
        this.row2List = row2List;
        this.row3List = row3List;
    }

    @Override
    public final void onClick(View v) {
        // The clicked view v is ignored, because the affected icons were fixed at construction.
        ViewAnimationsKt.hideRevealAll(
                CollectionsKt.listOf(new AppCompatImageView[]{firstIcon, secondIcon}),
                0L, 0f, new MaleRevealEndAction(male, parent, textViewList, column1List, column2List, column3List,
                        row2List, row3List));
    }
}
