/*
 * Exercises app pieces no screen reaches directly, each test against a fresh ApiServer: the
 * encryption helper, the token authenticator and HTTP client, BaseRemote's flow of states, and the
 * repositories' synchronous calls with their exception mapping. Every object comes from the app's
 * own component, so the tests cover the wiring as the app builds it.
 */
package com.example.radarpro

import com.example.radarpro.data.model.JwtToken
import com.example.radarpro.data.model.ResponseModel
import com.example.radarpro.data.model.ResultModel
import com.example.radarpro.remote.BaseRemote
import com.example.radarpro.remote.TokenAuthenticator
import com.example.radarpro.remote.exceptions.NoInternetException
import com.example.radarpro.remote.exceptions.NotFoundException
import com.example.radarpro.remote.exceptions.ServerException
import com.example.radarpro.remote.exceptions.UnAuthorizedException
import com.example.radarpro.remote.exceptions.UnKnownException
import com.example.radarpro.stub.ApiServer
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/** The calls no screen makes. */
@RunWith(RobolectricTestRunner::class)
class CallsTest {
    private lateinit var server: ApiServer
    /**
     * A getter, so each use asks the component again for the running application's graph.
     */
    private val component get() = RadarApp.component(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        server = AppDriver.startServer()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun encryptThenDecryptWithTheBundledKey() {
        val secure = component.provideSecureUtilProvider.get()
        val encrypted = secure.encrypt("dns 1.1.1.1")
        assertEquals("dns 1.1.1.1", secure.decrypt(encrypted))
        // Encrypting an empty string gives null rather than a ciphertext.
        assertNull(secure.encrypt(""))
    }

    @Test
    fun authenticatorRefreshesTheTokenAndHttpClientSendsIt() {
        val userManager = component.provideUserManagerAppProvider.get()
        userManager.saveToken(JwtToken("old", "refresh"))
        val builder = Retrofit.Builder().baseUrl(server.url()).addConverterFactory(GsonConverterFactory.create())
        // A hand-built 401 reply to a request for the server's list endpoint, the shape OkHttp
        // hands an Authenticator.
        val unauthorized = okhttp3.Response.Builder().request(Request.Builder().url(server.url() + "list").build())
            .protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized").build()

        // With a refresh token saved, authenticate fetches a new token from the server, stores it
        // and returns the request again with the new bearer header.
        val retried = TokenAuthenticator(userManager, builder).authenticate(null, unauthorized)!!
        val newToken = userManager.loadToken().accessToken!!
        assertTrue(newToken != "old")
        assertEquals("Bearer $newToken", retried.header("Authorization"))

        // The app's client adds the stored token to each request itself, so the request actually
        // sent carries the refreshed one.
        val sent = component.provideHttpClientProvider.get().get()
            .newCall(Request.Builder().url(server.url() + "list").build()).execute()
        assertEquals("Bearer $newToken", sent.request.header("Authorization"))

        userManager.saveToken(JwtToken("old", null))
        // Without a refresh token authenticate returns null, which tells OkHttp to give up and
        // deliver the 401.
        assertNull(TokenAuthenticator(userManager, builder).authenticate(null, unauthorized))
    }

    @Test
    fun baseRemoteCallMapsEnvelopeErrorBodyAndThrow() = runBlocking {
        val service = component.provideRemoteServiceProvider.get()
        val remote = BaseRemote(service)
        // toList collects the flow to its end: Loading twice, then Success.
        val ok = remote.call { service.getListLocation() }.toList()
        assertTrue(ok[0] is ResultModel.Loading && ok[1] is ResultModel.Loading && ok[2] is ResultModel.Success)

        // An HTTP success whose envelope flag is false still becomes an Error carrying the
        // envelope's message.
        val refused = remote.call { Response.success(ResponseModel<Any>(false, "refused", null)) }.toList().last()
        assertEquals("refused", (refused as ResultModel.Error).error.message)

        // An unknown path gives 404, which BaseRemote maps to ServerException with the code kept,
        // unlike callSync below, which maps 404 to NotFoundException.
        val notFound = remote.call { service.getWGKey(server.url() + "nothing") }.toList().last() as ResultModel.Error
        assertTrue(notFound.error is ServerException)
        assertEquals(404, notFound.code)

        // A thrown exception still ends loading first: index 1 is Loading with show false, index 2
        // the mapped Error.
        val thrown = remote.call<Any> { throw UnknownHostException("no host") }.toList()
        assertEquals(false, (thrown[1] as ResultModel.Loading).show)
        assertTrue("a network failure is mapped", (thrown[2] as ResultModel.Error).error is NoInternetException)
    }

    @Test
    fun syncCallsGiveSuccessOrTheMappedException() = runBlocking {
        // getWGKeySync requests the saved URL, here a key path on the test server.
        component.provideUserManagerAppProvider.get().saveUrlSelected(server.url() + "wg/fra/getWGKey")
        val repository = component.provideWireGuardRepositoryProvider.get()
        val key = repository.getWGKeySync() as ResultModel.Success
        assertTrue(key.data!!.private_key!!.isNotEmpty())
        // The kill-switch type "2" comes from ApiServer's default data.
        assertEquals("2", (component.provideKillSwitchServerProvider.get().getKillSwitchSync() as ResultModel.Success).data!!.type)

        // Runs callSync to completion and returns the exception from the Error it has to produce.
        fun error(call: suspend () -> Response<ResponseModel<Any>>) =
            (runBlocking { repository.callSync(call) } as ResultModel.Error).error
        val body = "{}".toResponseBody()
        assertTrue(error { Response.error(401, body) } is UnAuthorizedException)
        assertTrue(error { Response.error(404, body) } is NotFoundException)
        assertTrue(error { Response.error(500, body) } is UnKnownException)
        assertTrue(error { throw UnknownHostException() } is NoInternetException)
        // A timeout is checked by its message only, not by exception type.
        assertEquals("Connection Timed Out", error { throw SocketTimeoutException() }.message)
        // With the server stopped, a real network failure also maps to NoInternetException.
        server.stop()
        assertTrue(repository.killSwitchSync().let { (it as ResultModel.Error).error } is NoInternetException)
    }
}
