package component

import android.app.Application

/**
 * The chat client's holder of the application, which the chat view model keeps as its storage
 * for the lifetime of the chat screens.
 */
class ClientComponent(val application: Application)
