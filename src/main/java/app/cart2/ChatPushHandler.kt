/*
 * Turns a chat push's data map into a system notification on a background coroutine.
 * handleChatPush launches the work on the given scope and dispatcher with the application context.
 * showChatNotification makes sure the chat channel exists and builds the notification from the
 * "title" and "text" entries. A tap on it opens the app's launch activity.
 */
package app.cart2

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import app.domain.PushDataHandler
import repository.SettingsRepository
import gb.cydatra.R
import gb.cydatra.model.DeviceRepository
import gb.cydatra.model.database.DatabaseRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows a chat push (is_chat_push_message) as a notification of its own channel that opens the
 * app; PushNotifier leaves such pushes to this handler.
 */
class ChatPushHandler(
    private val dispatcherDefault: CoroutineDispatcher,
    private val coroutineScope: CoroutineScope,
    databaseRepository: DatabaseRepository,
    deviceRepository: DeviceRepository,
    settingsRepository: SettingsRepository
) : PushDataHandler {

    override fun handleChatPush(context: Context, data: Map<String, String>) {
        // The application context is taken before launching, so the coroutine holds no reference
        // to the calling component.
        val appContext = context.applicationContext
        coroutineScope.launch(dispatcherDefault) {
            showChatNotification(appContext, data)
        }
    }

    private fun showChatNotification(context: Context, data: Map<String, String>) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return
        // Channels exist from API 26. Creating an existing channel again does not add a second
        // one, so this can run on every push.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.chat_notifications), NotificationManager.IMPORTANCE_HIGH)
            )
        }
        // A missing key gives null for that part of the notification.
        val title = data["title"]
        val text = data["text"]
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_logo)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(text))
            .setAutoCancel(true)
        // Without a launch intent the notification still shows, just with no tap action.
        // FLAG_IMMUTABLE is required for PendingIntents from API 31.
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let { intent ->
            builder.setContentIntent(
                PendingIntent.getActivity(context, NOTIFICATION_ID, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            )
        }
        // One fixed id, so each chat push replaces the previous notification instead of adding
        // another.
        notificationManager.notify(NOTIFICATION_ID, builder.build())
    }

    private companion object {
        const val CHANNEL_ID = "gb.cydatra.chat"
        const val NOTIFICATION_ID = 1001
    }
}
