/*
 * Fills a card with one ad. loadAd first runs initializeBanner and hides any shop card, then
 * either builds an AdLoader for a native ad or calls loadBannerAd for an anchored adaptive banner.
 * populateNativeAd binds the headline, body and icon into a reused or freshly inflated
 * NativeAdView. A failed banner swaps in an in-house shop card and sets myAd. The adDefault and
 * adNative setters share the destroyed flag, so destroy() releases both ads, and later assignments
 * are destroyed instead of kept until a failed banner clears the flag.
 */
package com.lornetec.ad.view.widget

import app.ad.actions.AdLayoutAnalyticsRunnable
import app.ad.actions.AdLayoutHolder
import app.ad.actions.HideProgressAction
import app.ad.actions.ItemAdClickAction
import app.ad.actions.ShowAdAction
import adlisteners.CallbackAdListener
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.lornetec.core_ad.widget.BaseAdLayout
import com.lornetec.pocketquest.R
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import diagnostics.DebugLog
import preferences.AnalyticsPreferences
import app.prefs.ThemePreferences
import app.splitinstall.DialogFactory.themedContext
import kotlin.random.Random

class ItemAdLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = R.attr.materialCardViewStyle
) : BaseAdLayout(context, attrs, defStyle) {
  companion object {
    /**
     * Zero, used as the first child index and as the lower bound for the banner width.
     */
    const val INITIAL_STATE = 0

    /**
     * Binds a native ad only while the layout still holds an AdLoader that reports it is done. A
     * RemoteException from isLoading counts as done, and a null loader, as after destroy, drops
     * the ad unbound.
     */
    fun populateNativeAd(
      superNativeAdLayout: ItemAdLayout,
      onLoaded: () -> Unit,
      themePreferences: ThemePreferences,
      analyticsPreferences: AnalyticsPreferences,
      nativeAd: NativeAd
    ) {
      val adLoader = superNativeAdLayout.adLoader ?: return
      val isLoading = try {
        adLoader.isLoading
      } catch (e: RemoteException) {
        false
      }

      // Only show the ad once the loader has finished.
      if (!isLoading) {
        val progressBar = superNativeAdLayout.findViewById<View>(R.id.progressBar)
        // onLoaded fires only if the progress bar was still visible, so a later ad arriving after
        // the bar is gone does not report loading again.
        val showProgress = progressBar.visibility == View.VISIBLE
        progressBar.visibility = View.GONE
        if (showProgress) {
          onLoaded()
        }

        DebugLog.log("initializeNative")
        val existingAdView = superNativeAdLayout.findViewById<View>(R.id.itemNativeAd)

        // The itemNativeAd view is reused when present and is otherwise inflated with the themed
        // context; that layout's root must be a NativeAdView or the cast throws.
        val adView = (existingAdView ?: (themedContext(superNativeAdLayout.context, themePreferences)
          .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
          .inflate(R.layout.raw_view_ad_mod_native, null, false)) as NativeAdView

        // Set the headline asset.
        adView.headlineView = adView.findViewById<TextView>(R.id.titleItemTextView).apply {
          text = nativeAd.headline
        }

        // Set the body asset.
        adView.bodyView = adView.findViewById<TextView>(R.id.descriptionItemTextView).apply {
          text = nativeAd.body
        }

        // Set the icon asset.
        adView.findViewById<ImageView>(R.id.iconImageView).apply {
          // The icon is only set when the content has an image.
          val image = nativeAd.images.firstOrNull()
            ?: return@apply
          // The width keeps the image's aspect ratio against a target height equal to the card
          // height minus 2.5 margins. Example: a 200px card with marginPx 16 gives 160; a 320x640
          // image scales by 640/160 = 4 to width 80, and a 100x80 image grows to 160/80*100 = 200.
          // A null drawable gives width 0.
          layoutParams = layoutParams.apply {
            val height = superNativeAdLayout.layoutParams.height - superNativeAdLayout.marginPx * 2.5f
            val factor = image.drawable?.run {
              if (intrinsicHeight > height) {
                val scale = intrinsicHeight / height
                intrinsicWidth / scale
              } else {
                height / intrinsicHeight * intrinsicWidth
              }
            } ?: 0f

            width = factor.toInt()
          }
          setImageDrawable(image.drawable)
          adView.setImageView(this)
        }

        // Registers the ad with the asset views set above.
        adView.setNativeAd(nativeAd)

        // Only a freshly inflated view is added, so repeated ads do not stack views.
        if (null == existingAdView) {
          DebugLog.log("addView")
          superNativeAdLayout.addView(
            adView,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
          )
        }

        // Each bound ad posts one more AdLayoutAnalyticsRunnable after a random 40000 to 59999 ms;
        // destroy() drops any that are still pending through handler.removeCallbacksAndMessages.
        superNativeAdLayout.handler.postDelayed(
          AdLayoutAnalyticsRunnable(superNativeAdLayout, analyticsPreferences),
          Random.nextLong(40000L, 60000L)
        )
        // Assigning through the setter destroys the previous native ad, or destroys this one if
        // the layout is already destroyed.
        superNativeAdLayout.adNative = nativeAd
      }
    }

    /**
     * Returns the same layout so calls can chain. pointList defaults to four empty Points and is
     * passed, with result, width, isRecreate and nextFunction, to initializeBanner before any ad
     * request is made.
     */
    fun loadAd(
      superNativeAdLayout: ItemAdLayout,
      themePreferences: ThemePreferences,
      analyticsPreferences: AnalyticsPreferences,
      accountResId: Int,
      adNativeUnitId: Int,
      result: Int,
      density: Float,
      width: Int,
      isRecreate: Boolean,
      isNative: Boolean,
      pointList: List<Point> = listOf(
        Point(), Point(), Point(), Point()
      ),
      nextFunction: (Boolean) -> Unit,
      onLoaded: () -> Unit = {},
      onFailed: () -> Unit = {}
    ): ItemAdLayout {
      superNativeAdLayout.initializeBanner(result, width, isRecreate, pointList, nextFunction)

      // A shop card left from an earlier failed banner is hidden, and myAd is reset before the new
      // request.
      val myAdLayout = superNativeAdLayout.findViewById<View>(R.id.itemMyAd)
      if (null != myAdLayout) {
        myAdLayout.visibility = View.GONE
        superNativeAdLayout.myAd = false
      }

      if (isNative) {
        val adLoaderBuilder = AdLoader.Builder(
          superNativeAdLayout.context,
          superNativeAdLayout.resources.getString(adNativeUnitId)
        )

        val nativeAdListener = AdLayoutHolder(superNativeAdLayout, onLoaded, themePreferences, analyticsPreferences)
        // Each builder step is wrapped on its own, so a RemoteException in one step still lets the
        // later options and the load go ahead.
        try {
          adLoaderBuilder.forNativeAd(nativeAdListener)
        } catch (e: RemoteException) {
          // remote call failed; ignored
        }
        val adListener = CallbackAdListener(
          true, HideProgressAction(superNativeAdLayout, onLoaded), ShowAdAction(
            superNativeAdLayout, themePreferences, analyticsPreferences, density, width,
            accountResId, onLoaded, onFailed
          ), ItemAdClickAction(superNativeAdLayout)
        )
        try {
          adLoaderBuilder.withAdListener(adListener)
        } catch (e: RemoteException) {
          // remote call failed; ignored
        }
        try {
          adLoaderBuilder.withNativeAdOptions(
            NativeAdOptions.Builder()
              .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_BOTTOM_LEFT)
              .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
              .build()
          )
        } catch (e: RemoteException) {
          // remote call failed; ignored
        }

        // The loader is stored before load starts, so populateNativeAd finds it when the ad
        // arrives.
        superNativeAdLayout.adLoader = adLoaderBuilder.build().apply {
          load(
            AdRequest.Builder().apply {
              addKeyword("game")
              addKeyword("phone")
              addKeyword("power bank")
              addKeyword("bicycle")
              addKeyword("band")
              addKeyword("jogging")
              // rdp is the AdMob restricted data processing extra: 1 when analytics is disabled, 0
              // otherwise.
              addNetworkExtrasBundle(AdMobAdapter::class.java, Bundle().apply {
                putInt("rdp", if (!analyticsPreferences.isAnalyticsEnabled) 1 else 0)
              })
            }.build()
          )
        }
      } else {
        // The banner path gets the same callbacks and leaves adLoader unchanged.
        superNativeAdLayout.loadBannerAd(
          themePreferences, analyticsPreferences, density, width, accountResId, onLoaded, onFailed
        )
      }

      return superNativeAdLayout
    }
  }

  /**
   * Set to true only when a failed banner shows the shop card; loadAd sets it back to false when
   * that card exists.
   */
  override var myAd = false

  /**
   * Loads into this layout, as loadAd above; onPurchaseClick hears true when the offer to remove
   * ads was clicked.
   */
  fun loadAd(
    themePreferences: ThemePreferences,
    analyticsPreferences: AnalyticsPreferences,
    accountResId: Int,
    adNativeUnitId: Int,
    result: Int,
    density: Float,
    width: Int,
    isRecreate: Boolean,
    isNative: Boolean,
    onPurchaseClick: (Boolean) -> Unit
  ) = loadAd(
    this, themePreferences, analyticsPreferences, accountResId, adNativeUnitId, result, density, width,
    isRecreate, isNative, nextFunction = onPurchaseClick
  )

  /**
   * Assigned only by the native branch of loadAd and cleared by destroy.
   */
  var adLoader: AdLoader? = null
    private set

  private var destroyed = false

  private val handler = Handler(Looper.getMainLooper())

  /**
   * Replacing the banner destroys the previous AdView first. After destroy(), any new value is
   * destroyed at once and null is kept.
   */
  private var adDefault: AdView? = null
  set(value) {
    adDefault?.destroy()
    field = when {
      destroyed -> {
        value?.destroy()
        null
      }
      else      -> {
        value
      }
    }
  }

  /**
   * Follows the same rule as adDefault. The setter is private, so only populateNativeAd and
   * destroy assign it.
   */
  var adNative: NativeAd? = null
  private set(value) {
    adNative?.destroy()
    field = when {
      destroyed -> {
        value?.destroy()
        null
      }
      else      -> {
        value
      }
    }
  }

  override fun destroy() {
    // destroyed is set first so the setters below destroy the current ads. Only a failed banner
    // resets it, so otherwise this layout keeps no ad assigned afterwards.
    destroyed = true
    adDefault = null
    adNative = null
    adLoader = null
    handler.removeCallbacksAndMessages(null)
  }

  /**
   * Only the banner is paused; the native ad is left as it is.
   */
  override fun onPause() {
    val adView = adDefault
    if (null != adView) {
      adView.pause()
    }
  }

  fun loadBannerAd(
    themePreferences: ThemePreferences,
    analyticsSettings: AnalyticsPreferences,
    density: Float,
    width: Int,
    accountResId: Int,
    nativeFinishLoad: () -> Unit,
    nativeFailed: () -> Unit
  ) {
    // INVISIBLE keeps the native view's space while the banner loads.
    findViewById<View>(R.id.itemNativeAd)?.visibility = View.INVISIBLE

    // An assigned banner means a request was already made, so no second one is sent. This also
    // keeps the setter at the end from destroying a live banner.
    if (null != adDefault) {
      return
    }

    var adView: AdView? = null

    // The last AdView child is reused, so a view added earlier is not duplicated.
    for (index in INITIAL_STATE until childCount) {
      val childView = getChildAt(index)
      if (childView is AdView) {
        adView = childView
      }
    }

    if (null == adView) {
      adView = AdView(context)

      // The banner width in dp, minus 4.5 margins and floored at 0. Example: 1080px with marginPx
      // 24 and density 2.75 gives (1080 - 108) / 2.75 = 353.45, so 353dp.
      val adWidth = Math.max(((width - marginPx * 4.5f) / density).toInt(), INITIAL_STATE)

      // Anchored adaptive banner size for the available width. Example: 384dp wide on an 800dp
      // screen gives 384x60.
      val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)

      adView.setAdSize(adSize)
      adView.setAdUnitId(resources.getString(accountResId))

      val params = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT
      ).apply {
        gravity = Gravity.CENTER
        marginEnd = resources.getDimensionPixelSize(R.dimen.ad_margin)
      }

      addView(adView, params)
    }

    // The first lambda hides the progress bar, reports the load and makes the card itself
    // unclickable.
    adView.setAdListener(CallbackAdListener(false, {
      findViewById<View>(R.id.progressBar).visibility = View.GONE
      nativeFinishLoad()
      isClickable = false
    }, { _ ->
      // initializeMyAd
      destroy()
      // destroy() releases the failed banner, the native ad, the loader and any pending runnables;
      // clearing destroyed right after lets this layout take ads again.
      destroyed = false

      nativeFailed()
      findViewById<View>(R.id.progressBar).visibility = View.GONE

      this.myAd = true

      // The shop card is reused if present and added only once, like the native view.
      val existingMyAdView = findViewById<View>(R.id.itemMyAd)
      val myAdView = existingMyAdView ?: (themedContext(context, themePreferences)
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        .inflate(R.layout.raw_view_my_ad_mod_native, null, false)
      myAdView.visibility = View.VISIBLE
      myAdView.findViewById<TextView>(R.id.titleItemTextView).setText(R.string.ad_shop_title)
      myAdView.findViewById<TextView>(R.id.descriptionItemTextView).setText(R.string.ad_shop_description)
      myAdView.findViewById<ImageView>(R.id.iconImageView).setImageResource(R.drawable.ic_base_purchases)

      if (null == existingMyAdView) {
        addView(
          myAdView,
          FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
      }

      // nativeFinishLoad runs after nativeFailed, so callers also hear that loading finished once
      // the shop card is up.
      nativeFinishLoad()
    }, {
      onClick(adDefault)
    }))

    // Uses the same keywords and rdp extra as the native request.
    adView.load(AdRequest.Builder().apply {
      addKeyword("game")
      addKeyword("phone")
      addKeyword("power bank")
      addKeyword("bicycle")
      addKeyword("band")
      addKeyword("jogging")
      addNetworkExtrasBundle(AdMobAdapter::class.java, Bundle().apply {
        putInt("rdp", if (!analyticsSettings.isAnalyticsEnabled) 1 else 0)
      })
    }.build())

    // Stored after load starts. The early return above means no earlier banner is held, so the
    // setter destroys nothing here unless the layout is destroyed.
    adDefault = adView
  }

  /**
   * Reports this class's name to accessibility services instead of the base layout's name.
   */
  override fun getAccessibilityClassName(): CharSequence {
    return ItemAdLayout::class.java.name
  }
}
