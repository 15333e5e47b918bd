/*
 * Turns a push payload map into a system notification that opens the home screen.
 * showPushNotification reads the payload keys and passes chat pushes to the chat handler,
 * recording an analytics event for them. It then picks an intent category from the screen code and
 * attaches screen and store as extras. For non-chat pushes, it makes sure a high-importance
 * channel exists on Android O and later. It then builds the notification with an optional sound
 * and badge count and posts it with a pending intent that recreates the activity stack.
 */
@file:JvmName("PushNotifier")

package app.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat
import app.domain.PushDataHandler
import app.cydatra.utils.Analytics
import events.ChatAction
import gb.cydatra.R
import gb.cydatra.model.ErrorHandler
import gb.cydatra.model.PersonalMessagesInteractor
import gb.cydatra.ui.activity.home.HomeActivity
import java.util.Random

/**
 * Maps the sound name, cut at its first dot, to a raw resource. For example, "fail.wav" gives
 * R.raw.fail and any unknown name falls back to R.raw.notice. A null sound gives a null URI.
 */
private fun getNotificationSoundUri(sound: String?, context: Context): Uri? = sound?.let {
    val soundName = sound.split('.').first()
    val id = when (soundName) {
        "fail" -> R.raw.fail
        "avto" -> R.raw.avto
        else -> R.raw.notice
    }
    Uri.parse("android.resource://${context.packageName}/$id")
}

fun showPushNotification(
    data: Map<String, String>,
    personalMessagesInteractor: PersonalMessagesInteractor,
    chatRepository: PushDataHandler,
    random: Random,
    context: Context
) {
    val title = data["title"]
    val text = data["text"]
    val screen = data["screen"] ?: ""
    val store = data["store"]
    val sound = data["sound"]
    val badge = data["badge"]
    // toBoolean is true only for the text "true", ignoring case, so a missing key gives false.
    val isChatPush = data["is_chat_push_message"].toBoolean()

    val intent = Intent(context, HomeActivity::class.java)

    if (isChatPush) {
        // Chat handling failures are reported silently, so the analytics event and the rest of the
        // push are still processed.
        try {
            chatRepository.handleChatPush(context, data)
        } catch (e: Throwable) {
            ErrorHandler.processErrorSilent(e)
        }
        Analytics.post(ChatAction())
    }

    // Screen code "4" with no text starts an immediate personal-messages refresh and adds an empty
    // category instead of opening a message. Unknown or missing codes open promotions.
    intent.addCategory(
        when (screen) {
            "1" ->
                "gb.cydatra.category.OPEN_PROMOTIONS"

            "2" ->
                "gb.cydatra.category.OPEN_DELIVERY"

            "3" ->
                "gb.cydatra.category.OPEN_ORDERS"

            "4" ->
                if (text.isNullOrEmpty()) {
                    personalMessagesInteractor.scheduleUpdatePersonalMessagesImmediately()
                    ""
                } else {
                    "gb.cydatra.category.OPEN_PERSONAL_MESSAGE"
                }
            "5" ->
                "gb.cydatra.category.OPEN_CART"

            else ->
                "gb.cydatra.category.OPEN_PROMOTIONS"
        }
    )

    intent.putExtra("screen", screen)
    intent.putExtra("store", store)

    val soundUri = getNotificationSoundUri(sound, context)
    val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

    notificationManager?.let {
        // Chat pushes never produce a notification here; only the chat handler above deals with
        // them.
        if (!isChatPush) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel is created on every push. Creating a channel whose ID already exists
                // does not reset the user's settings for it.
                val mChannel = NotificationChannel(
                    "gb.cydatra",
                    context.getString(gb.smartchat.R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH
                )
                mChannel.setShowBadge(true)
                notificationManager.createNotificationChannel(mChannel)
            }

            val builder =
                NotificationCompat.Builder(context, "gb.cydatra")
                    .setSmallIcon(R.drawable.ic_logo)
                    .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_logo))
                    .setColor(ResourcesCompat.getColor(context.resources, R.color.silver_light, null))
                    .setContentTitle(title)
                    .setContentText(text)
                    .setStyle(NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(text))
                    .setAutoCancel(true)
                    .setSound(soundUri)

            // A badge that is not a number is reported and skipped, leaving the notification
            // without a count.
            if (!badge.isNullOrEmpty()) {
                try {
                    builder.setNumber(badge.toInt())
                } catch (e: NumberFormatException) {
                    ErrorHandler.processErrorSilent(e)
                }
            }

            val stackBuilder = TaskStackBuilder.create(context)
            // The parent activity stack declared for HomeActivity is added, so pressing back after
            // a tap goes through those parents.
            stackBuilder.addNextIntentWithParentStack(intent)
            // Получаем pending intent, который будет запущен при нажатии на нотификашку
            val pending = stackBuilder.getPendingIntent(
                random.nextInt(),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            builder.setContentIntent(pending)
            val notification = builder.build()
            // Random values for both the pending intent request code and the notification ID keep
            // earlier notifications and their extras from being replaced, unless two draws
            // collide.
            it.notify(random.nextInt(), notification)
        }
    }
}
