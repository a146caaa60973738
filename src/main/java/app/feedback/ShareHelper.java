package app.feedback;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.ShareCompat;
import kotlinx.serialization.modules.SerializersModule;
/* Import of the library internals below; not built (README, Files out of the build):
import androidx.appcompat.widget.o_2;
*/
import androidx.core.content.FileProvider;

/* Import of the library internals below; not built (README, Files out of the build):
import flags.FlagHolder;
*/
/* Import of the library internals below; not built (README, Files out of the build):
import flags.FlagValues;
*/

/* Import of the library internals below; not built (README, Files out of the build):
import reflect.TypeHandle;
*/

import com.lornetec.pocketquest.R;

/* Import of the library internals below; not built (README, Files out of the build):
import collect.CountingCollection;
*/

import app.bundle.StringConcat;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.logging.Level;

/* Import of the library internals below; not built (README, Files out of the build):
import common.SettingsSource;
*/
/* Import of the library internals below; not built (README, Files out of the build):
import common.SettingsValue;
*/
/* Import of the library internals below; not built (README, Files out of the build):
import common.SettingsRegistry;
*/

/* Import of the library internals below; not built (README, Files out of the build):
import text.StringsEncodeKt;
*/
/* Import of the library internals below; not built (README, Files out of the build):
import text.StringSplitter;
*/

/* Import of the library internals below; not built (README, Files out of the build):
import collections.EmptyValues;
*/

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

/* Import of the library internals below; not built (README, Files out of the build):
import app.util3.CommonUtils;
*/

/* Import of the library internals below; not built (README, Files out of the build):
import model.BattleModeStatusAction;
*/

/* Import of the library internals below; not built (README, Files out of the build):
import strings.FileNameBuilder;
*/

/* Import of the library internals below; not built (README, Files out of the build):
import services.ConfigFlag;
*/
/* Import of the library internals below; not built (README, Files out of the build):
import services.Disposable;
*/
/* Import of the library internals below; not built (README, Files out of the build):
import services.ObjectHandler;
*/
/* Import of the library internals below; not built (README, Files out of the build):
import services.ItemFilter;
*/
/* Import of the library internals below; not built (README, Files out of the build):
import services.FipsUtil;
*/

import app.util.AppUtils;

/* Import of the library internals below; not built (README, Files out of the build):
import app.cache2.ExclusiveLock;
*/

/* Import of the library internals below; not built (README, Files out of the build):
import builders.BuilderAppender;
*/

public final class ShareHelper {
/* Library internals merged into this class; not built (README, Files out of the build):
	public static AppUtils cachedUtil = null;
	/**
	 * The position of each attribute in this array is the index used to read it back, so entries
	 * must not be reordered.
	 */
/*
	public static final int[] recyclerViewAttrs = {android.R.attr.orientation, android.R.attr.clipToPadding, android.R.attr.descendantFocusability, R.attr.fastScrollEnabled, R.attr.fastScrollHorizontalThumbDrawable, R.attr.fastScrollHorizontalTrackDrawable, R.attr.fastScrollVerticalThumbDrawable, R.attr.fastScrollVerticalTrackDrawable, R.attr.layoutManager, R.attr.reverseLayout, R.attr.spanCount, R.attr.stackFromEnd};
*/
	
/* Library internals merged into this class; not built (README, Files out of the build):
	/**
	 * All four instances are identical. lock and unlock do nothing, so holding noOpLock excludes
	 * no one.
	 */
/*
	public static final ShareHelper noOpLock = new ShareHelper();
	public static final ShareHelper noOpSerializer = new ShareHelper();
	public static final ShareHelper noOpCallback = new ShareHelper();
	public static final ShareHelper noOpListener = new ShareHelper();
*/

/* Library internals merged into this class; not built (README, Files out of the build):
	/**
	 * Follows a contextual descriptor to the serializer registered in the module, or follows
	 * element 0 when isInline() holds, until neither applies. A contextual descriptor with no registered
	 * serializer is returned unchanged.
	 */
/*
	public static final SerialDescriptor resolveDescriptor(SerialDescriptor serialDescriptor, SerializersModule context) {
		AppUtils.checkParameterNotNull(serialDescriptor, "<this>");
		AppUtils.checkParameterNotNull(context, "module");
		if (AppUtils.areEqualNullable(serialDescriptor.getKind(), BattleModeStatusAction.Contextual.INSTANCE)) {
			TypeHandle clazz = CommonUtils.findSerialClass(serialDescriptor);
			SerialDescriptor descriptor = null;
			if (clazz != null) {
				KSerializer serializer = context.getContextual(clazz, EmptyValues.INSTANCE);
				if (serializer != null) {
					descriptor = serializer.getDescriptor();
				}
			}
			if (descriptor != null) {
				// Recurse, because the registered serializer's descriptor may itself need
				// resolving.
				SerialDescriptor resolved = resolveDescriptor(descriptor, context);
				if (resolved != null) {
					serialDescriptor = resolved;
				}
			}
		} else if (serialDescriptor.isInline()) {
			serialDescriptor = resolveDescriptor(serialDescriptor.getElementDescriptor(0), context);
		}
		return serialDescriptor;
	}
*/

	/**
	 * Builds the bug-report intent. The text is the trimmed input, a blank line, then a
	 * device line with build, brand, model, device, product, release, SDK level, point and
	 * language. The cached screenshot is attached when a URI is obtained.
	 */
	public static final Intent createShareIntent(Context context, Point point, String text) {
		AppUtils.checkParameterNotNull(context, "<this>");
		AppUtils.checkParameterNotNull(text, "_text");
		Locale locale = Locale.getDefault();
		String shareTitle = context.getString(R.string.main_menu_share);
		AppUtils.checkNotNullWithPrefix(shareTitle, "getString(R.string.main_menu_share)");
		String shareText = kotlin.text.StringsKt.trim((CharSequence) text).toString();
		// A millisecond timestamp keeps the subjects of separate reports distinct.
		String bugReportSubject = "Bug report " + System.currentTimeMillis();
		String[] recipients = new String[]{"bugreports@mail.example"};
		AppUtils.checkNotNullWithPrefix(locale, "locale");
		StringBuilder builder = StringConcat.joinStrings("4.407_(2022.07.02)", " ", Build.BRAND, " ", Build.MODEL);
		builder.append(" ").append(Build.DEVICE).append(" ").append(Build.PRODUCT);
		String fullText = shareText + "\n\n" + (builder.append(" Android ").append(Build.VERSION.RELEASE).append(" ").append(Build.VERSION.SDK_INT).append(" x=").append(point.x).append("; y={").append(point.y).append("} ").append(locale.getLanguage()).toString());
		// The mkdirs result is ignored; it is false when the directory already exists.
		File screenshotsDir = new File(context.getCacheDir(), "screenshots");
		screenshotsDir.mkdirs();
		File lastScreenshotFile = new File(screenshotsDir, "last_screenshot.jpg");
		Uri imageUri = lastScreenshotFile.exists() ? FileProvider.getUriForFile(context, "com.example.app.provider", lastScreenshotFile) : null;
		// Uses SENDTO without an attachment and SEND with one.
		Intent emailIntent = new Intent(imageUri == null ? "android.intent.action.SENDTO" : "android.intent.action.SEND");
		Intent intent = emailIntent.putExtra("android.intent.extra.EMAIL", recipients).putExtra("android.intent.extra.SUBJECT", bugReportSubject).putExtra("android.intent.extra.TEXT", fullText).setPackage("com.google.android.gm");
		if (imageUri != null) {
			intent.setType("image/*");
			intent.putExtra("android.intent.extra.STREAM", imageUri);
			// The receiving app may read the cached screenshot.
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		}
		Intent resultIntent;
		// When an activity resolves it, the pinned mail intent is offered through a chooser titled
		// with the share string. Otherwise a separate share intent is built.
		if (!context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
			resultIntent = Intent.createChooser(intent, shareTitle);
			AppUtils.checkNotNullWithPrefix(resultIntent, "{\n            Intent.cre\u2026(intent, title)\n        }");
		} else {
			if (context instanceof Activity) {
				// Recipients and the image are put on the share intent, not on the pinned intent.
				resultIntent = new ShareCompat.IntentBuilder(context).setType("text/plain").setChooserTitle(shareTitle).setText(fullText).setSubject(bugReportSubject).getIntent().putExtra("android.intent.extra.EMAIL", recipients);
				if (imageUri != null) {
					resultIntent.setType("image/*");
					resultIntent.putExtra("android.intent.extra.STREAM", imageUri);
					resultIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				}
				AppUtils.checkNotNullWithPrefix(resultIntent, "{\n            getShareIn\u2026              }\n        }");
			} else {
				// Without an Activity, the intent is built by hand: the calling package goes under
				// both extra keys, it opens as a new document, and the type is plain text.
				resultIntent = new Intent("android.intent.action.SEND").putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.getPackageName()).putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", context.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
				AppUtils.checkNotNullWithPrefix(resultIntent, "Intent(Intent.ACTION_SEN\u2026AG_ACTIVITY_NEW_DOCUMENT)");
				resultIntent.setType("text/plain");
				AppUtils.checkParameterNotNull(bugReportSubject, "subject");
				resultIntent.putExtra("android.intent.extra.SUBJECT", bugReportSubject);
				AppUtils.checkParameterNotNull(fullText, "text");
				resultIntent.putExtra("android.intent.extra.TEXT", (CharSequence) fullText);
				if (AppUtils.areEqualNullable(resultIntent.getAction(), "android.intent.action.SEND_MULTIPLE")) {
					resultIntent.setAction("android.intent.action.SEND");
					resultIntent.removeExtra("android.intent.extra.STREAM");
				}
				// When a screenshot is attached, the image type replaces text/plain.
				if (imageUri != null) {
					resultIntent.setType("image/*");
					resultIntent.putExtra("android.intent.extra.STREAM", imageUri);
					resultIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				}
			}
		}
		return resultIntent;
	}

/* Library internals merged into this class; not built (README, Files out of the build):
	/**
	 * Prepends a do-nothing animator lasting as long as the latest-ending child, so the set runs
	 * until every child finishes. Example: children with (delay 100, duration 300) and (0, 500)
	 * give 500. The list must be modifiable.
	 */
/*
	public static void playAnimatorsTogether(AnimatorSet animatorSet, List list) {
		int size = list.size();
		long j = 0;
		for (int i = 0; i < size; i++) {
			Animator animator = (Animator) list.get(i);
			j = Math.max(j, animator.getStartDelay() + animator.getDuration());
		}
		Animator animator2 = ValueAnimator.ofInt(0, 0);
		animator2.setDuration(j);
		list.add(0, animator2);
		animatorSet.playTogether(list);
	}
*/

/* Library internals merged into this class; not built (README, Files out of the build):
	/**
	 * Same rule as Set.hashCode: the sum of element hashes, with null counting 0. Overflow wraps.
	 */
/*
	public static int sumHashCodes(Set set) {
		Iterator it = set.iterator();
		int i = 0;
		while (it.hasNext()) {
			Object next = it.next();
			i += next != null ? next.hashCode() : 0;
		}
		return i;
	}
*/

/* Library internals merged into this class; not built (README, Files out of the build):
	/**
	 * Produces two lowercase hex digits per byte, high nibble first; masking with 255 stops sign
	 * extension. Example: bytes 15 and -96 give "0fa0".
	 */
/*
	public static String toHex(byte[] bArr) {
		int length = bArr.length;
		StringBuilder sb = new StringBuilder(length + length);
		for (int i = 0; i < length; i++) {
			int i2 = bArr[i] & 255;
			sb.append("0123456789abcdef".charAt(i2 >> 4)).append("0123456789abcdef".charAt(i2 & 15));
		}
		return sb.toString();
	}
*/

/* Library internals merged into this class; not built (README, Files out of the build):
	/**
	 * State 1 returns true only when FIPS mode is off. Any other state returns true when FIPS is
	 * off, otherwise whether Conscrypt reports a FIPS BoringSSL build.
	 */
/*
	public static boolean isFipsModeAvailable(int state) {
		if (state - 1 != 0) {
			if (!FipsUtil.isFipsEnabled()) {
				return true;
			}
			Boolean isConscryptIsAvailableAndUsesFipsBoringSslUnchecked = null;
			try {
				// Looked up by reflection so this works when Conscrypt is absent. Any exception is
				// logged and counts as false.
				Class<?> klass = Class.forName("org.conscrypt.Conscrypt");
				Method conscryptIsFipsBuildMethod = klass.getMethod("isBoringSslFIPSBuild");
				isConscryptIsAvailableAndUsesFipsBoringSslUnchecked =  (Boolean) conscryptIsFipsBuildMethod.invoke(null);
			} catch (Exception e) {
				FipsUtil.logger.logp(Level.INFO, "com.google.crypto.tink.config.internal.TinkFipsUtil", "checkConscryptIsAvailableAndUsesFipsBoringSsl", "Conscrypt is not available or does not support checking for FIPS build.");
				isConscryptIsAvailableAndUsesFipsBoringSslUnchecked = Boolean.FALSE;
			}
			return isConscryptIsAvailableAndUsesFipsBoringSslUnchecked;
		}
		return !FipsUtil.isFipsEnabled();
	}
*/

/* Library internals merged into this class; not built (README, Files out of the build):
	/**
	 * Removes matching items above index i2, scanning down from the end so earlier indices stay
	 * valid. It then removes i..i2-1 unconditionally and keeps index i2 itself. Example: size 6,
	 * i=1, i2=3 checks 5 and 4, then removes 2 and 1.
	 */
/*
	public static void removeIfInRange(List list, ItemFilter filter, int i, int i2) {
		int size = list.size();
		while (true) {
			size--;
			if (size <= i2) {
				break;
			} else if (filter.matches(list.get(size))) {
				list.remove(size);
			}
		}
		for (int i3 = i2 - 1; i3 >= i; i3--) {
			list.remove(i3);
		}
	}
*/

/* Library internals merged into this class; not built (README, Files out of the build):
	/**
	 * Returns whether the set changed. It walks the collection unless that is a Set larger than
	 * the set, in which case it walks the set and removes through its iterator.
	 */
/*
	public static boolean removeAllFrom(Set set, Collection collection) {
		Objects.requireNonNull(collection);
		if (collection instanceof CountingCollection) {
			// Only distinct elements matter for removal, so the element set replaces the counting
			// collection.
			collection = ((CountingCollection) collection).elementSet();
		}
		if (!(collection instanceof Set) || collection.size() <= set.size()) {
			boolean removedAny = false;
			for (Object obj : collection) {
				removedAny |= set.remove(obj);
			}
			return removedAny;
		}
		boolean removedAny2 = false;
		Iterator it = set.iterator();
		while (it.hasNext()) {
			Object obj2 = it.next();
			if (collection.contains(obj2)) {
				it.remove();
				removedAny2 = true;
			}
		}
		return removedAny2;
	}
*/

/* Library internals merged into this class; not built (README, Files out of the build):
	/**
	 * Adds the flag's value unless it is null or empty. The value must be a String or the cast
	 * throws.
	 */
/*
	public static void addNonEmpty(List list, ConfigFlag flag) {
		String str = (String) flag.value();
		if (!TextUtils.isEmpty(str)) {
			list.add(str);
		}
	}
*/

/* Library internals merged into this class; not built (README, Files out of the build):
	@Override
	public Iterable iterate(Object obj) {
		// obj must be a GraphNode; its neighbours come from the content's neighbors().
		return ((nodes.GraphNode) obj).content().neighbors();
	}
*/

/* Library internals merged into this class; not built (README, Files out of the build):
	/**
	 * Reads the flag value from FlagHolder's supplier on every call.
	 */
/*
	@Override
	public Object provide() {
		SettingsValue settingsValue = SettingsRegistry.defaultValue;
		return ((FlagValues) FlagHolder.INSTANCE.supplier.get()).value();
	}
*/

	/**
	 * Example: from 5 and until 5 give "Random range is empty: [5, 5).". Both arguments must be
	 * non-null.
	 */
	public static final String emptyRangeMessage(Object from, Object until) {
		AppUtils.checkParameterNotNull(from, "from");
		AppUtils.checkParameterNotNull(until, "until");
		return "Random range is empty: [" + from + ", " + until + ").";
	}

	/**
	 * Keeps only the size and drops the position; an inverted rect gives negative values.
	 */
	public static final Point toPointSize(Rect rect) {
		return new Point(rect.width(), rect.height());
	}

	/**
	 * Builds the intent, starts an activity with it, and returns that same intent.
	 */
	public static final Intent shareText(Context context, Point point, String str) {
		AppUtils.checkParameterNotNull(context, "<this>");
		AppUtils.checkParameterNotNull(str, "text");
		Intent createShareIntent = createShareIntent(context, point, str);
		context.startActivity(createShareIntent);
		return createShareIntent;
	}

/* Library internals merged into this class; not built (README, Files out of the build):
	/**
	 * 1 throws; every other value maps to i - 2, so 2 gives 0, 5 gives 3, and 0 gives -2.
	 */
/*
	public static int getEnumNumber(int i) {
		if (i == 1) {
			throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
		}
		return i - 2;
	}
*/

/* Library internals merged into this class; not built (README, Files out of the build):
	/**
	 * The identity check covers both being null; if only obj is null, they are unequal.
	 */
/*
	public static boolean equalsNullSafe(Object obj, Object obj2) {
		if (obj == obj2) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		return obj.equals(obj2);
	}
*/

/* Library internals merged into this class; not built (README, Files out of the build):
	/**
	 * Inputs 0 to 4 map to 2 to 6; any other input gives 0.
	 */
/*
	public static int mapToValue(int i) {
		if (i == 0) {
			return 2;
		}
		if (i == 1) {
			return 3;
		}
		if (i == 2) {
			return 4;
		}
		if (i == 3) {
			return 5;
		}
		if (i != 4) {
			return 0;
		}
		return 6;
	}
*/

/* Library internals merged into this class; not built (README, Files out of the build):
	/**
	 * obj must be Disposable; it is disposed immediately.
	 */
/*
	@Override
	public void release(Object obj) {
		((Disposable) obj).dispose();
	}
*/

/* Library internals merged into this class; not built (README, Files out of the build):
	@Override
	public void lock() {
	}
*/

/* Library internals merged into this class; not built (README, Files out of the build):
	@Override
	public void unlock() {
	}
*/
}
