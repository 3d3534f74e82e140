/*
 * AuthManager runs an OAuth PKCE sign-in and keeps its outcome in DataStore preferences.
 * signInWith publishes an authorization URL on sessionStateFlow and keeps the verifier.
 * signInWithCode then exchanges the returned code with that verifier, and on success authorize
 * writes the session and user to preferences. Callers watch the loading, error and session
 * StateFlows, while clear removes the stored keys and sets the state to SignedOut. signInWith must
 * run before signInWithCode, because both share codeVerifier.
 */
package app.auth

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.none
import arrow.core.right
import arrow.core.toOption
import errors.ErrorMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.auth2.authLogKey
import app.auth2.clearOrRefreshToken
import app.auth2.createAuthFlow
import app.auth2.loadStoredAuth
import app.display.AuthLogTag as AuthTag
import app.display.FirebaseTag
import app.display.debug as logDebug
import app.display.error as logError
import app.main.newRandomId as generateId
import io.ktor.client.HttpClient
import model.AuthState
import model.EmptyError
import modules.common.features.auth.models.Auth
import modules.common.features.auth.models.FirebaseTokenReq
import modules.common.features.auth.models.OidcUser
import results.Result
import oauth.OAuthConfig
import oauth.Pkce
import app.prefs.PrefKeys
import app.resource.Resource
import viewmodel.BaseViewModel
import viewmodel.viewModelScope

class AuthManager(
    private val authFlow: OAuthConfig,
    private val authService: AuthService,
    private val dataStore: DataStore<Preferences>,
    private val httpClient: HttpClient,
) : BaseViewModel<AuthState>(AuthState.SignedOut) {

    /**
     * Pairs a loading flag with a callback. signInWithCode hands the callback it reads here to
     * authorize, which runs it last.
     */
    private val uiState = MutableStateFlow<Pair<Boolean, () -> Unit>>(false to {})
    val uiStateFlow = uiState.asStateFlow()
    private val errorState = MutableStateFlow(EmptyError)
    val errorStateFlow = errorState.asStateFlow()
    /**
     * Holds the URL from buildAuthorizationUrl, or none when that returned null. resetSession
     * empties it again.
     */
    private var sessionState = MutableStateFlow<Option<String>>(none())
    val sessionStateFlow = sessionState.asStateFlow()
    private val authCache = MutableStateFlow<Option<Any>>(none())
    val authStateFlow = authCache.asStateFlow()
    /**
     * Key for the JSON-encoded OidcUser. authorize writes it, storedUser reads it, and clear
     * removes it.
     */
    private val idKey = stringPreferencesKey("idKey")
    /**
     * Stays empty until signInWith runs, and each later signInWith call overwrites it.
     */
    private var codeVerifier: String = ""

    /**
     * Starts a PKCE authorization: the generated verifier is kept in codeVerifier so signInWithCode can
     * send it with the code; only its derived challenge goes into the session request.
     */
    fun signInWith(authFlow: OAuthConfig.OAuthCodeConfig) = viewModelScope.launch {
        // Keeps the current callback rather than resetting it, so signInWithCode still finds it in
        // uiState.
        setLoadingState(false, uiState.value.second)
        sessionState.value = authService.buildAuthorizationUrl(
            authFlow,
            Pkce.createChallenge(Pkce.createVerifier().also {
                codeVerifier = it
            })
        ).toOption()
    }

    /**
     * The exchange uses the constructor's authFlow, not the config passed to signInWith; the two
     * differ when a caller passes another code config.
     */
    fun signInWithCode(authorizationCode: String) = viewModelScope.launch {
        // codeVerifier must still hold the verifier from signInWith; if that call never ran, the
        // verifier passed here is the empty string.
        val session = authService.exchangeAuthorization(authFlow, authorizationCode, codeVerifier)
        // A failed exchange is kept in errorState; a successful one clears it.
        errorState.value = if (session is Result.Failure) ErrorMapper.toMessage(session.value) else EmptyError
        // Only a success reaches authorize, together with whichever callback uiState holds at this
        // moment.
        if (session is Result.Success) {
            val auth = session.value
            authorize(auth, uiState.value.second)
        }
    }

    /**
     * Stores the session, passes the refreshed token exchange to clearOrRefreshToken, stores the
     * user when present, then runs action.
     */
    private suspend fun authorize(
        session: Auth,
        action: () -> Unit = {},
    ) {
        // This replaces the callback in uiState with an empty one, but action was already bound as
        // a parameter, so it still runs at the end.
        setLoadingState(false)
        dataStore.updateData { prefs ->
            prefs.toMutablePreferences().apply {
                this[authLogKey] = Json.encodeToString(session)
            }
        }
        clearOrRefreshToken(httpClient, authService.exchangeCode(authFlow, session.refreshToken))
        val user = session.user
        // A session without a user leaves any earlier idKey value in place, since nothing removes
        // it here.
        if (user.isSome()) {
            val oidcUser = (user as Some).value
            dataStore.updateData { prefs ->
                prefs.toMutablePreferences().apply {
                    this[idKey] = Json.encodeToString(oidcUser)
                }
            }
        }
        action()
    }

    fun storeAppPackage(appPackage: String) = viewModelScope.launch {
        // currentAuth blocks this coroutine's thread until loadStoredAuth returns; on a Left
        // result nothing is sent.
        val current = currentAuth()
        if (current.isRight()) {
            val authCache = (current as Either.Right).value
            // collect never returns on DataStore data, so this keeps running and repeats the
            // Firebase request each time the stored token changes while one is present.
            dataStore.data.distinctUntilChanged { old, new -> old[PrefKeys.tokenKey()] == new[PrefKeys.tokenKey()] }.collect { prefs ->
                val token = prefs[PrefKeys.tokenKey()].toOption()
                if (token.isSome()) {
                    val storedToken = (token as Some).value
                    logDebug(FirebaseTag, "Loaded From Datastore: $storedToken")
                    // storeData supplies the device id, creating one on the first send, so each
                    // request carries the same id.
                    storeData { id ->
                        when (val result = authService.sendFirebaseToken(
                            FirebaseTokenReq(storedToken, appPackage, id)
                        )) {
                            is Result.Success -> logDebug(FirebaseTag, "Firebase token received")
                            is Result.Failure -> logError(FirebaseTag, ErrorMapper.toMessage(result.value).message)
                        }
                    }
                }
            }
        }
    }

    fun resetSession() {
        sessionState.value = none()
    }

    fun logout() = clear()

    /**
     * Both keys are removed in one edit, so readers of dataStore.data see them disappear together.
     */
    fun clear() = viewModelScope.launch {
        dataStore.edit { prefs ->
            prefs.remove(authLogKey)
            prefs.remove(idKey)
        }
        clearOrRefreshToken(httpClient)
        setLoadingState(false)
        mutableState.value = AuthState.SignedOut
    }

    /**
     * Called with no arguments, this sets loading to true with an empty callback.
     */
    fun setLoadingState(loading: Boolean = true, block: () -> Unit = {}) {
        uiState.value = loading to block
    }

    // Hands the stored device id to block, generating and saving one first when none is stored.
    private suspend fun storeData(block: suspend (String) -> Unit) {
        // The preferences are read once, so block is called a single time per call.
        dataStore.data.first().let { prefs ->
            val id = when (val stored = prefs[PrefKeys.deviceIdKey()].toOption()) {
                is None -> {
                    // The new id is saved before block runs, so later calls read it from the
                    // stored preferences instead of generating another.
                    val newId = generateId()
                    dataStore.updateData { current ->
                        current.toMutablePreferences().apply {
                            this[PrefKeys.deviceIdKey()] = newId
                        }
                    }
                    newId
                }
                is Some -> stored.value
            }
            block(id)
        }
    }

    fun storedData() = createAuthFlow()

    /**
     * Built once when the object is constructed; sessionState() maps this same flow on every call.
     */
    val storedDataFlow = storedData()

    /** Success holding the stored auth while one is stored, Unspecified otherwise. */
    fun sessionState(): Flow<Resource<*>> =
        storedDataFlow.map { stored -> stored.getOrNull()?.getOrNull()?.let { Resource.Success(it) } ?: Resource.Unspecified }

    /**
     * Each preferences emission maps to Some(Right(user)) when idKey decodes. For example,
     * preferences without idKey give null and therefore None.
     */
    fun storedUser() = dataStore.data.map { prefs ->
        prefs[idKey]?.let {
            logDebug(AuthTag, it)
            // A stored user that no longer decodes reads as none.
            try {
                Json.decodeFromString<OidcUser>(it).right()
            } catch (e: Exception) {
                null
            }
        }.toOption()
    }

    val decodedAuthFlow = storedUser()

    /**
     * runBlocking makes this synchronous for callers that are not coroutines, at the cost of
     * blocking the calling thread.
     */
    fun currentAuth() = runBlocking { loadStoredAuth() }

    /**
     * Returns the config given to the constructor, which signInWithCode also uses.
     */
    fun authFlow(): OAuthConfig = authFlow
}
