package app.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import com.lornetec.pocketquest.R;

import app.bundle.StringConcat;

import java.io.File;
import java.util.Locale;

import kotlin.text.StringsKt;

import app.util.AppUtils;

public final class ShareHelper {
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
		String shareText = StringsKt.trim((CharSequence) text).toString();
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
		Uri imageUri = FileProvider.getUriForFile(context, "com.example.app.provider", lastScreenshotFile);
		// Uses SENDTO without an attachment and SEND with one.
		Intent emailIntent = new Intent(imageUri == null ? "android.intent.action.SENDTO" : "android.intent.action.SEND");
		Intent intent = emailIntent.putExtra("android.intent.extra.EMAIL", recipients).putExtra("android.intent.extra.SUBJECT", bugReportSubject).putExtra("android.intent.extra.TEXT", fullText).setPackage("com.google.android.gm");
		if (imageUri != null) {
			intent.setType("image/*");
			intent.putExtra("android.intent.extra.STREAM", imageUri);
			// Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, so the receiving app can read the cached
			// screenshot.
			intent.addFlags(1);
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
					resultIntent.addFlags(1);
				}
				AppUtils.checkNotNullWithPrefix(resultIntent, "{\n            getShareIn\u2026              }\n        }");
			} else {
				// Without an Activity, the intent is built by hand: the calling package goes under
				// both extra keys, flag 524288 is FLAG_ACTIVITY_NEW_DOCUMENT, and the type is
				// plain text.
				resultIntent = new Intent("android.intent.action.SEND").putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.getPackageName()).putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", context.getPackageName()).addFlags(524288);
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
					resultIntent.addFlags(1);
				}
			}
		}
		return resultIntent;
	}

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
}
