/*
 * Click handler for an OptionalPairItemHolder item: each tap passes the captured entity's left
 * icon to the owning adapter's onIconClick callback.
 */
package app.shop;

import android.view.View;

import app.ui.entity.TwoMainIconTypeUiEntity;

import app.util.AppUtils;

public final class ItemClickListener implements View.OnClickListener {
  public final ShopItemAdapter.OptionalPairItemHolder owner;
  public final TwoMainIconTypeUiEntity entity;

  public ItemClickListener(ShopItemAdapter.OptionalPairItemHolder owner, TwoMainIconTypeUiEntity entity) {
    this.owner = owner;
    this.entity = entity;
  }

  @Override
  public final void onClick(View view) {
    ShopItemAdapter.OptionalPairItemHolder optionalPairItemHolder = this.owner;
    TwoMainIconTypeUiEntity entity = this.entity;
    AppUtils.checkParameterNotNull(optionalPairItemHolder, "this$0");
    AppUtils.checkParameterNotNull(entity, "$entity");
    // The icon is read through getLeftIcon().getIcon() at click time, not at construction.
    optionalPairItemHolder.adapter.onIconClick.invoke(entity.getLeftIcon().getIcon());
  }
}
