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
import androidx.appcompat.widget.o_2;
import androidx.core.content.FileProvider;

import flags.FlagHolder;
import flags.FlagValues;

import reflect.TypeHandle;

import com.lornetec.pocketquest.R;

import collect.CountingCollection;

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

import common.SettingsSource;
import common.SettingsValue;
import common.SettingsRegistry;

import text.StringsEncodeKt;
import text.StringSplitter;

import collections.EmptyValues;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

import app.util3.CommonUtils;

import model.BattleModeStatusAction;

import strings.FileNameBuilder;

import services.ConfigFlag;
import services.Disposable;
import services.ObjectHandler;
import services.ItemFilter;
import services.FipsUtil;

import app.util.AppUtils;

import app.cache2.ExclusiveLock;

import builders.BuilderAppender;

/**
 * Members merged into ShareHelper from library internals (a serialization library, an animator
 * helper, a collections library, a crypto library's FIPS check, protobuf, a graph walker),
 * moved here unchanged; nothing in the app calls them.
 */
public final class ShareHelperInternals implements SettingsSource, graph.GraphWalker.Neighbors, ObjectHandler, ExclusiveLock {
	public static AppUtils cachedUtil = null;
	/**
	 * The position of each attribute in this array is the index used to read it back, so entries
	 * must not be reordered.
	 */
	public static final int[] recyclerViewAttrs = {android.R.attr.orientation, android.R.attr.clipToPadding, android.R.attr.descendantFocusability, R.attr.fastScrollEnabled, R.attr.fastScrollHorizontalThumbDrawable, R.attr.fastScrollHorizontalTrackDrawable, R.attr.fastScrollVerticalThumbDrawable, R.attr.fastScrollVerticalTrackDrawable, R.attr.layoutManager, R.attr.reverseLayout, R.attr.spanCount, R.attr.stackFromEnd};
	
	/**
	 * All four instances are identical. lock and unlock do nothing, so holding noOpLock excludes
	 * no one.
	 */
	public static final ShareHelperInternals noOpLock = new ShareHelperInternals();
	public static final ShareHelperInternals noOpSerializer = new ShareHelperInternals();
	public static final ShareHelperInternals noOpCallback = new ShareHelperInternals();
	public static final ShareHelperInternals noOpListener = new ShareHelperInternals();

	/**
	 * Follows a contextual descriptor to the serializer registered in the module, or follows
	 * element 0 when isInline() holds, until neither applies. A contextual descriptor with no registered
	 * serializer is returned unchanged.
	 */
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

	/**
	 * Prepends a do-nothing animator lasting as long as the latest-ending child, so the set runs
	 * until every child finishes. Example: children with (delay 100, duration 300) and (0, 500)
	 * give 500. The list must be modifiable.
	 */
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

	/**
	 * Same rule as Set.hashCode: the sum of element hashes, with null counting 0. Overflow wraps.
	 */
	public static int sumHashCodes(Set set) {
		Iterator it = set.iterator();
		int i = 0;
		while (it.hasNext()) {
			Object next = it.next();
			i += next != null ? next.hashCode() : 0;
		}
		return i;
	}

	/**
	 * Produces two lowercase hex digits per byte, high nibble first; masking with 255 stops sign
	 * extension. Example: bytes 15 and -96 give "0fa0".
	 */
	public static String toHex(byte[] bArr) {
		int length = bArr.length;
		StringBuilder sb = new StringBuilder(length + length);
		for (int i = 0; i < length; i++) {
			int i2 = bArr[i] & 255;
			sb.append("0123456789abcdef".charAt(i2 >> 4)).append("0123456789abcdef".charAt(i2 & 15));
		}
		return sb.toString();
	}

	/**
	 * State 1 returns true only when FIPS mode is off. Any other state returns true when FIPS is
	 * off, otherwise whether Conscrypt reports a FIPS BoringSSL build.
	 */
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

	/**
	 * Removes matching items above index i2, scanning down from the end so earlier indices stay
	 * valid. It then removes i..i2-1 unconditionally and keeps index i2 itself. Example: size 6,
	 * i=1, i2=3 checks 5 and 4, then removes 2 and 1.
	 */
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

	/**
	 * Returns whether the set changed. It walks the collection unless that is a Set larger than
	 * the set, in which case it walks the set and removes through its iterator.
	 */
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

	/**
	 * Adds the flag's value unless it is null or empty. The value must be a String or the cast
	 * throws.
	 */
	public static void addNonEmpty(List list, ConfigFlag flag) {
		String str = (String) flag.value();
		if (!TextUtils.isEmpty(str)) {
			list.add(str);
		}
	}

	@Override
	public Iterable iterate(Object obj) {
		// obj must be a GraphNode; its neighbours come from the content's neighbors().
		return ((nodes.GraphNode) obj).content().neighbors();
	}

	/**
	 * Reads the flag value from FlagHolder's supplier on every call.
	 */
	@Override
	public Object provide() {
		SettingsValue settingsValue = SettingsRegistry.defaultValue;
		return ((FlagValues) FlagHolder.INSTANCE.supplier.get()).value();
	}

	/**
	 * 1 throws; every other value maps to i - 2, so 2 gives 0, 5 gives 3, and 0 gives -2.
	 */
	public static int getEnumNumber(int i) {
		if (i == 1) {
			throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
		}
		return i - 2;
	}

	/**
	 * The identity check covers both being null; if only obj is null, they are unequal.
	 */
	public static boolean equalsNullSafe(Object obj, Object obj2) {
		if (obj == obj2) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		return obj.equals(obj2);
	}

	/**
	 * Inputs 0 to 4 map to 2 to 6; any other input gives 0.
	 */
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

	/**
	 * obj must be Disposable; it is disposed immediately.
	 */
	@Override
	public void release(Object obj) {
		((Disposable) obj).dispose();
	}

	@Override
	public void lock() {
	}

	@Override
	public void unlock() {
	}

}
