/*
 * Drives the shop registration form: it validates phone, shop name, email and territory, shows an
 * error for each bad field, then sends the registration and reports the result to the view. A VK
 * or Google social login fills in the name and email and stores the social user, whose network
 * name and id go with the registration. VK tokens arrive through the Analytics event bus
 * subscribed in init, and Google results come through handleGoogleSignIn. The territory is taken
 * from CheckCity app events collected after the first view attach, so validation fails until one
 * arrives.
 */
package gb.cydatra.ui.feature.auth.registration

import app.cydatra.utils.Analytics
import com.vk.api.sdk.auth.VKAccessToken
import bus.AuthEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import gb.cydatra.domain.model.AppEvent
import gb.cydatra.model.ClientInteractor
import gb.cydatra.model.api.response.SimpleTerritory
import gb.cydatra.model.api.response.SocialUserResponse
import gb.cydatra.model.dto.BaseDTO
import gb.cydatra.model.enums.SocialNetworks
import gb.cydatra.model.pojo.ShopRegistrationData
import gb.cydatra.ui.feature.base.RxPresenter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moxy.InjectViewState
import moxy.presenterScope
import app.di2.Schedulers2
import app.api.features.SocialLoginHelper
import app.di3.GetAppEventsFlowUseCase
import app.util.EmailValidator
import app.util.PhoneFormatter
import app.view2.ShopRegistrationView
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy

@InjectViewState
class InputShopDataPresenter(
    private val clientInteractor: ClientInteractor,
    private val socialInteractor: SocialLoginHelper,
    private val getAppEventsFlowUseCase: GetAppEventsFlowUseCase,
    schedulerProvider: Schedulers2
) : RxPresenter<ShopRegistrationView>(schedulerProvider) {

    /**
     * Holds the latest registration request; registerShop and onDestroy both hand it to
     * disposeAll.
     */
    private var registrationSubscription: Disposable? = null
    /**
     * Set when a social login succeeds and cleared when one fails, so a failed login never sends
     * an earlier account's network or id; null means the registration carries no social data.
     */
    private var socialUser: SocialUserResponse? = null
    /**
     * Null until the first CheckCity event; each later event replaces it.
     */
    private var territory: SimpleTerritory? = null

    init {
        // Listen for auth events on the bus; the subscription is kept per owner until onDestroy
        val bus = Analytics
        // Each AuthEvent's token goes to handleAuthResult, which loads the VK user.
        val subscription = bus.eventsFlow().ofType(AuthEvent::class.java).subscribe(Analytics.EventBusConsumer {
            handleAuthResult(it.token)
        })
        // The bus keeps one composite per presenter, keyed by this; it is created on first use and
        // then reused.
        var disposables = bus.subscriptions()[this]
        if (disposables == null) {
            disposables = CompositeDisposable()
            bus.subscriptions()[this] = disposables
        }
        disposables.add(subscription)
    }

    /**
     * Both view calls get the same throwable, so registration and social-login failures are
     * reported the same way.
     */
    private fun requestShopRegistrationFailed(throwable: Throwable) {
        viewState.showRegistrationFailed(throwable)
        viewState.showRegistrationError(throwable)
    }

    /**
     * Stores the current time as the last SMS query time before showing success with the submitted
     * form data.
     */
    private fun handleRegistrationResponse(response: BaseDTO, formData: ShopRegistrationData) {
        val serverMassage = response.serverMessage
        viewState.showServerMessage(serverMassage)
        clientInteractor.setLastSmsQueryTime(System.currentTimeMillis())
        viewState.showRegistrationSuccess(formData)
    }

    /**
     * At most one network image is shown; ERROR clears both.
     */
    private fun applySocialNetwork(social: SocialNetworks) {
        when (social) {
            SocialNetworks.VK -> {
                viewState.setVkImage(true)
                viewState.setGoogleImage(false)
            }
            SocialNetworks.GOOGLE -> {
                viewState.setGoogleImage(true)
                viewState.setVkImage(false)
            }
            SocialNetworks.ERROR -> {
                viewState.setGoogleImage(false)
                viewState.setVkImage(false)
            }
        }
    }

    private fun validateEmail(email: String): Boolean {
        if (email.isEmpty() || !EmailValidator.isValidEmail(email)) {
            viewState.showEmailInputError()
            return false
        }
        return true
    }

    private fun validatePhone(phone: String): Boolean {
        // Length counts raw characters, so a 9-character phone fails and a 10-character one
        // passes.
        if (phone.isEmpty() || phone.length < 10) {
            viewState.showPhoneInputError()
            return false
        }
        return true
    }

    private fun validateShopName(shopName: String): Boolean {
        if (shopName.isEmpty()) {
            viewState.showShopNameInputError()
            return false
        }
        return true
    }

    /**
     * Falls back to 0 when no territory is set; registerShop sends it both as a number and, in
     * formData, as text.
     */
    private val territoryCode: Int
        get() = territory?.code ?: 0

    private fun checkTerritorySelected(): Boolean {
        if (territory == null) {
            viewState.showTerritoryInputError()
            return false
        }
        return true
    }

    private fun handleAuthResult(token: VKAccessToken) {
        addDisposable(subscribeSocialLogin(socialInteractor.vkUserSingle(token)))
    }

    fun registerShop(phone: String, userName: String, email: String, loginByPhone: Boolean) {
        disposeAll(registrationSubscription)
        viewState.showRegistrationProgress()
        // An empty referral promo is sent as null rather than as an empty string.
        val promoCode = clientInteractor.referralPromo.takeIf { it.isNotEmpty() }
        // Built before the request, so the success handler shows exactly what was submitted.
        val formData = ShopRegistrationData(phone, userName, email, territoryCode.toString())
        val single = clientInteractor.registerShopIndividual(
            phone, userName, email, territoryCode, socialUser?.social?.socialName, socialUser?.id, promoCode, loginByPhone
        ).compose(singleTransformer())
        registrationSubscription = single.subscribeBy(
            ::requestShopRegistrationFailed,
            { handleRegistrationResponse(it, formData) }
        )
    }

    fun validateForm(phone: String, shopName: String, email: String): Boolean {
        viewState.validateInputForm()
        // Uses the non-short-circuit and, so every check runs; an empty phone and an empty email
        // are both flagged in one pass.
        return validatePhone(phone) and validateShopName(shopName) and validateEmail(email) and checkTerritorySelected()
    }

    override fun onDestroy() {
        super.onDestroy()
        Analytics.unregisterConsumer(this)
        // Also ends the registration request, so its result no longer reaches the view.
        disposeAll(registrationSubscription)
        Analytics.unregisterConsumer(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Collected in presenterScope; each CheckCity event updates both the stored territory and
        // the name shown.
        getAppEventsFlowUseCase
            .appEvents()
            .filterIsInstance<AppEvent.CheckCity>()
            .onEach { event ->
                territory = event.territory
                viewState.setTerritory(event.territory.name)
            }
            .launchIn(presenterScope)
    }

    /**
     * Formats the phone from the last saved registration data, not from the current input.
     */
    fun getFormattedPhone(): String = PhoneFormatter.formatPhoneNumber(clientInteractor.lastShopRegistrationData.phoneNumber)

    fun handleGoogleSignIn(task: Task<GoogleSignInAccount>) {
        addDisposable(subscribeSocialLogin(socialInteractor.googleSignInSingle(task)))
    }

    private fun subscribeSocialLogin(single: Single<SocialUserResponse>): Disposable {
        return single.subscribeBy(
            {
                socialUser = null
                applySocialNetwork(SocialNetworks.ERROR)
                requestShopRegistrationFailed(it)
            },
            {
                socialUser = it
                applySocialNetwork(it.social)
                viewState.setName(it.name)
                viewState.setEmail(it.email)
            }
        )
    }

    /**
     * True when the formatted stored phone is shorter than 4 characters, such as an empty one
     * (length 0), or when the interactor's isLoginPhone flag is set.
     */
    val isLoginPhoneRequired: Boolean
        get() = getFormattedPhone().length < 4 || clientInteractor.isLoginPhone
}
