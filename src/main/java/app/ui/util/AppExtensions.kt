/*
 * Extension helpers for the UI: dp-to-pixel conversion, window-inset padding, system bar styling,
 * keyboard hiding, message data transforms, dumping intent extras, mapping errors to user-facing
 * text, URL extraction and opening links in a Custom Tab. The inset helpers form a chain.
 * applyInsetsListener records the view's starting padding. The phone-only padding helpers give it
 * a BottomPaddingInsetsListener or TopPaddingInsetsListener, which adds the system bar size to
 * that starting padding each time insets arrive.
 */
package app.ui.util

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import download.DownloadSource
import download.DownloadState
import gb.smartchat.R
import gb.smartchat.library.entity.ChangedMessage
import gb.smartchat.library.entity.Message
import gb.smartchat.library.entity.QuotedMessage
import gb.smartchat.library.entity.User
import java.io.IOException
import java.util.ArrayList
import app.resources2.IndexedLabelProvider
import app.error.AppException

// UI
internal fun dpToPx(dp: Int, view: View): Int {
	val r = view.resources
	// Scales by densityDpi over the 160 dpi baseline and truncates, so 10 dp at 420 dpi gives 10 *
	// 2.625 = 26.25, returned as 26.
	return (dp * (r.displayMetrics.densityDpi.toFloat() / 160)).toInt()
}

fun Context.getContextColor(color: Int): Int {
    return ContextCompat.getColor(this, color)
}

internal fun sixteenDpToPx(r: Resources): Int {
	// Uses the same scaling with a fixed 16 dp, so 480 dpi gives 48.
	return (16 * (r.displayMetrics.densityDpi.toFloat() / 160)).toInt()
}

internal fun ViewGroup.inflateLayout(layout: Int): View = LayoutInflater.from(context).inflate(layout, this, false)

internal fun View.applyInsetsListener(block: (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat) {
	// Captured once, before any insets arrive, so each later dispatch adds insets to the original
	// padding, not to padding already grown by an earlier dispatch.
	val initialPadding = Rect(this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom)
	ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
		block.invoke(view, insets, initialPadding)
	}
	
	// Insets only reach attached views, so a detached view puts off the request until it attaches.
	if (this.isAttachedToWindow)
		ViewCompat.requestApplyInsets(this)
	else
		this.addOnAttachStateChangeListener(ApplyInsetsOnAttachListener())
}

internal fun View.setPaddingPartial(
		left: Int = this.paddingLeft,
		top: Int = this.paddingTop,
		right: Int = this.paddingRight,
		bottom: Int = this.paddingBottom
) {
	this.setPadding(left, top, right, bottom)
}

internal fun View.setVisible(visible: Boolean) {
	visibility = if (visible) View.VISIBLE else View.GONE
}

internal fun ViewGroup.applyBottomPaddingIfPhone() {
	// Tablets keep their padding untouched; insets are not consumed here, so child views still
	// receive them.
	if (!context.resources.getBoolean(R.bool.tablet)) {
		applyInsetsListener(
				BottomPaddingInsetsListener(
						view = this,
						consumeInsets = false
				)
		)
	}
}

internal fun ViewGroup.applyTopPaddingIfPhone() {
	if (!context.resources.getBoolean(R.bool.tablet)) {
		applyInsetsListener(
				TopPaddingInsetsListener(
						view = this,
						consumeInsets = false
				)
		)
	}
}

internal fun Window.setupSystemBars() {
	@Suppress("DEPRECATION")
	decorView.systemUiVisibility =
			View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
	
	// The layout flags let content draw behind both bars. On API 23 and up the status bar turns
	// transparent with dark icons; older versions have no light status bar icons and get a solid
	// color from resources.
	when {
		Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
			@Suppress("DEPRECATION")
			decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
			statusBarColor = ContextCompat.getColor(context, android.R.color.transparent)
		}
		else -> statusBarColor = ContextCompat.getColor(context, R.color.status_bar_color)
	}
	// Dark navigation bar icons need API 26.
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
		@Suppress("DEPRECATION")
		decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
	}
	navigationBarColor = ContextCompat.getColor(context, R.color.navigation_bar_color)
}

internal fun Fragment.hideKeyboard() {
	// Does nothing if the fragment has no view or no context.
	val view = this.view ?: return
	(context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
			?.hideSoftInputFromWindow(view.windowToken, 0)
}




// Data

internal fun ChangedMessage.applyChangedMessage(message: Message): Message =
        message.copy(
            id = messageId,
            chatId = chatId,
            text = text,
            lastModified = lastModified,
            mentions = mentions
        )

/**
 * Finds the sender and the quoted message's sender by id in the list; a sender that is not found
 * becomes null, and a missing quote stays null.
 */
internal fun Message.attachUsers(users: List<User>): Message =
		copy(
				user = users.find { it.id == senderId },
				quotedMessage = quotedMessage?.copy(
						user = users.find { it.id == quotedMessage?.senderId }
				)
		)

internal fun Message.resolveFile(downloadHelper: DownloadSource): Message {
	// A message with no file comes back unchanged; a file without a URL is marked Empty without
	// asking the download source.
	val file = this.file ?: return this
	val url = file.url
	return copy(
			file = file.copy(
					downloadState = if (url != null) downloadHelper.getStatus(url) else DownloadState.Empty
			)
	)
}

internal fun Message.toQuotedMessage(): QuotedMessage =
	QuotedMessage(id, text, senderId, file, user)



// Debug
internal fun Intent.dumpIntentExtras(): String {
    val sb = StringBuilder()
    val bundle = extras
    if (bundle != null) {
        var first = true
        for (key in bundle.keySet()) {
            if (first) {
                first = false
            } else {
                sb.append("\n")
            }
            // Each extra becomes one line such as "count : 3", and a null value prints as NULL;
            // with no extras the result is an empty string.
            sb.append(
                key + " : " + (if (bundle.get(key) != null) bundle.get(key) else "NULL").toString()
            )
        }
    }
    return sb.toString()
}



// Error

internal fun Throwable.errorMessageOr(default: String) =
		if (this !is IOException)
			(this as? AppException)?.message ?: default
		else
			default

internal fun Throwable.userErrorMessage(resourceManager: IndexedLabelProvider): String? {
	// Network failures map to the connection error label; an AppException shows its own message
	// and falls back to the unknown error label when it has none.
	return when (this) {
		is IOException -> resourceManager.getLabel(R.string.connection_error)
		is AppException -> this.message ?: resourceManager.getLabel(R.string.unknown_error)
		else -> resourceManager.getLabel(R.string.unknown_error)
	}
}



// String

internal fun String.extractUrls(): ArrayList<String> {
	val containedUrls = ArrayList<String>()
	val urlMatcher = Patterns.WEB_URL.matcher(this)
	
	// Collects every match in order of appearance, keeping duplicates.
	while (urlMatcher.find()) {
		containedUrls.add(urlMatcher.group())
	}
	
	return containedUrls
}



// Browser
internal fun Context.openUrl(url: String, callback: androidx.browser.customtabs.CustomTabsCallback?) {
	CustomTabsIntent.Builder().build().apply {
		val uri = Uri.parse(url)
		launchUrl(
				this@openUrl,
				if (uri.scheme == null) Uri.parse("http://$url") else uri
		)
	}
}
