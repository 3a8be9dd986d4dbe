/*
 * Runs LoginViewModel, PersonalRepo and StartRepo against an AccountServer started for each test.
 * setUp points RetrofitClient at that server before the Koin lookup and clears the stored token;
 * tearDown stops Koin and the server. Each call goes through answer or runRepo, which wait by
 * polling the main looper until the network result has been posted to a LiveData. The register,
 * login and signIn helpers create an account and store its token so that later calls are
 * authorised.
 */
package app.login

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.network.RetrofitClient
import app.network.StateLiveData
import app.util2.SpStore
import bus.LiveDataBus
import com.alibaba.fastjson.JSONObject
import com.tencent.mmkv.MMKV
import com.wu.lan.been.AppVersionData
import com.wu.lan.been.BaseData
import com.wu.lan.been.RegistData
import com.wu.lan.network.constant.ResponseCode
import ec.repositoryModule
import kotlinx.coroutines.runBlocking
import network.repo.PersonalRepo
import network.repo.StartRepo
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.AccountServer
import java.io.File

/** Every account-server call through LoginViewModel (or the repositories) on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    /**
     * JUnit creates a new test instance per test, so each test gets its own server object.
     */
    private val server = AccountServer()
    private lateinit var vm: LoginViewModel

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // MMKV is initialised under the application's files directory before any SpStore call in
        // the test.
        MMKV.initialize(app, app.filesDir.absolutePath + "/com.wu.lan/mmkv")
        // An empty token makes each test start signed out; signIn replaces it.
        SpStore.put("SP_TOKEN", "")
        // The address returned by start is set before Koin is started and the view model is looked
        // up below.
        RetrofitClient.baseUrl = server.start()
        // The guard avoids starting a second Koin context if one already exists; tearDown stops it
        // after every test.
        if (GlobalContext.getOrNull() == null) startKoin { modules(repositoryModule) }
        vm = GlobalContext.get().get()
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /**
     * Runs the same flow for a phone number and for an email address. Once registered, the account
     * is refused a new code and a second registration check. A code with an extra digit is
     * refused, and only the right password yields a token.
     */
    @Test
    fun registerWithTheSentCodeThenLoginByPhoneOrEmail() {
        for (account in listOf("13800000001", "user@mail.example")) {
            assertEquals(0, answer(vm.verificationCode) { vm.getVerificationCode(hashMapOf("username" to account)) }.code)
            val code = server.sentCode(account)!!
            val repo = GlobalContext.get().get<PersonalRepo>()
            assertEquals(0, runRepo(StateLiveData<RegistData>()) { repo.checkCode(hashMapOf("username" to account, "code" to code), it) }.code)
            assertEquals(400, answer(vm.register) { vm.register(json("username" to account, "code" to code + "9", "password" to "secret1")) }.code)
            assertEquals(0, answer(vm.register) { vm.register(json("username" to account, "code" to code, "password" to "secret1")) }.code)
            assertEquals(400, runRepo(StateLiveData<BaseData>()) { repo.checkRegister(json("username" to account), it) }.code)
            assertEquals(400, answer(vm.verificationCode) { vm.getVerificationCode(hashMapOf("username" to account)) }.code)
            assertEquals(400, answer(vm.checkLogin) { vm.checkLogin(json("username" to account, "password" to "wrong1")) }.code)
            assertTrue(login(account, "secret1").isNotEmpty())
        }
    }

    /**
     * Checking a code for a number that was never sent one answers 400.
     */
    @Test
    fun aCodeCheckWithNoCodeSentIsRefused() {
        val repo = GlobalContext.get().get<PersonalRepo>()
        assertEquals(400, runRepo(StateLiveData<RegistData>()) { repo.checkCode(hashMapOf("username" to "13800000010"), it) }.code)
    }

    /**
     * A reset code for an unknown number is refused. After resetting with the sent code, the old
     * password no longer logs in and the new one does.
     */
    @Test
    fun resetPasswordWithTheSentCode() {
        register("13800000002", "secret1")
        assertEquals(400, answer(vm.verificationCode) { vm.resetPasswordSendCode(hashMapOf("username" to "13899999999")) }.code)
        assertEquals(0, answer(vm.verificationCode) { vm.resetPasswordSendCode(hashMapOf("username" to "13800000002")) }.code)
        val code = server.sentCode("13800000002")!!
        val reset = { c: String -> answer(vm.registerOrPassword) { vm.resetPassword(json("username" to "13800000002", "code" to c, "password" to "secret2")) }.code }
        assertEquals(400, reset(code + "9"))
        assertEquals(0, reset(code))
        assertEquals(400, answer(vm.checkLogin) { vm.checkLogin(json("username" to "13800000002", "password" to "secret1")) }.code)
        assertTrue(login("13800000002", "secret2").isNotEmpty())
    }

    /**
     * The uploaded file's URL serves the same three bytes. After that URL is saved as the avatar,
     * both updateUserInfo and userInfo report it.
     */
    @Test
    fun userInfoNicknameAndUploadedAvatar() {
        signIn("13800000003")
        assertEquals("13800000003", answer(vm.userInfoData) { vm.userInfo(hashMapOf()) }.data.username)
        assertEquals("Ann", answer(vm.userInfoData) { vm.updateUserInfo(json("nickname" to "Ann")) }.data.nickname)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "avatar.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val url = answer(vm.uploadFileData) { vm.uploadFile(file.path) }.data
        assertArrayEquals(byteArrayOf(1, 2, 3), download(url))
        assertEquals(url, answer(vm.userInfoData) { vm.updateUserInfo(json("nickname" to "Ann", "avatar" to url)) }.data.avatar)
        assertEquals(url, answer(vm.userInfoData) { vm.userInfo(hashMapOf()) }.data.avatar)
    }

    @Test
    fun socialLoginBindsAPhoneThenSignsInAndUnbinds() {
        // The first social login has no bound phone and returns the uuid that bindPhone needs.
        val first = answer(vm.thirdLogin) { vm.socialLogin(json("code" to "wx-7")) }.data!!
        assertEquals(false, first.bindPhone)
        assertEquals(0, answer(vm.bindPhoneSms) { vm.bindPhoneSms(hashMapOf("username" to "13800000004")) }.code)
        val code = server.sentCode("13800000004")!!
        val bind = { c: String -> answer(vm.bindPhone) { vm.bindPhone(json("phone" to "13800000004", "code" to c, "uuid" to first.uuid)) } }
        assertEquals(400, bind(code + "9").code)
        // Binding with the right code returns a non-empty token.
        assertTrue(bind(code).data.token.isNotEmpty())
        val again = answer(vm.thirdLogin) { vm.socialLogin(json("code" to "wx-7")) }.data!!
        assertEquals(true, again.bindPhone)
        // The token from the bound login is stored so that the social list and unbind calls are
        // authorised.
        SpStore.put("SP_TOKEN", again.token!!)
        val socials = answer(vm.socialList) { vm.getSocialList(hashMapOf()) }.data!!
        assertEquals(1, socials.size)
        assertEquals(0, answer(vm.baseBean) { vm.unBindsocial(socials[0].id) }.code)
        assertEquals(0, answer(vm.socialList) { vm.getSocialList(hashMapOf()) }.data!!.size)
        // After unbinding, the same social code again arrives without a bound phone.
        assertEquals(false, answer(vm.thirdLogin) { vm.socialLogin(json("code" to "wx-7")) }.data!!.bindPhone)
    }

    @Test
    fun devicesAreAddedListedAndDeletedPerUser() {
        signIn("13800000005")
        // AA:01 is added twice. Both adds answer 0, but the list below holds it once, in first-add
        // order.
        for (mac in listOf("AA:01", "AA:02", "AA:01")) {
            assertEquals(0, answer(vm.userInfoData) { vm.addDevices(json("mac" to mac, "model" to "LD1,LD", "sn" to "S1")) }.code)
        }
        val devices = answer(vm.deviceList) { vm.deviceList(hashMapOf()) }.data
        assertEquals(listOf("AA:01", "AA:02"), devices.map { it.mac })
        assertEquals(0, answer(vm.baseBean) { vm.deleteDevice(devices[0].id) }.code)
        // Deleting the same id a second time finds nothing and answers 400.
        assertEquals(400, answer(vm.baseBean) { vm.deleteDevice(devices[0].id) }.code)
        assertEquals(listOf("AA:02"), answer(vm.deviceList) { vm.deviceList(hashMapOf()) }.data.map { it.mac })
        // Devices belong to the signed-in user, so a new account sees an empty list.
        signIn("13800000006")
        assertEquals(0, answer(vm.deviceList) { vm.deviceList(hashMapOf()) }.data.size)
    }

    @Test
    fun fittingRecordsAreAddedPagedAndDeleted() {
        signIn("13800000007")
        for (time in listOf("t1", "t2", "t3")) {
            val ear = listOf(mapOf("frequency" to 500, "volume" to 20))
            val record = json("fittingObject" to 1, "leftData" to ear, "rightData" to ear, "fittingTime" to time, "sn" to "S1")
            assertEquals(0, answer(vm.baseBean) { vm.addFittingDatas(record) }.code)
        }
        // pageNum counts from 0, and pageSize 2 splits the three records into pages of 2 and 1.
        val page = { n: Int -> answer(vm.fittingRecords) { vm.fittingDatasList(hashMapOf<String, Any>("pageNum" to n, "pageSize" to 2)) }.data }
        val first = page(0)
        assertEquals(3, first.total)
        // Records are listed in reverse order of addition: t3 was added last.
        assertEquals(listOf("t3", "t2"), first.records.map { it.fittingTime })
        assertEquals(500, first.records[0].leftData[0].frequency)
        assertEquals(listOf("t1"), page(1).records.map { it.fittingTime })
        assertEquals(0, answer(vm.baseBean) { vm.deleteFittingDatas(first.records[0].id) }.code)
        // After t3 is deleted, t2 and t1 move up onto the first page.
        assertEquals(listOf("t2", "t1"), page(0).records.map { it.fittingTime })
    }

    /**
     * After cancellation, the stored token answers 401 and the password no longer logs in.
     */
    @Test
    fun cancelledAccountLosesItsTokenAndLogin() {
        signIn("13800000008")
        assertEquals(0, answer(vm.baseBean) { vm.accountCancellation(JSONObject()) }.code)
        assertEquals(ResponseCode.CODE_401.num, answer(vm.userInfoData) { vm.userInfo(hashMapOf()) }.code)
        assertEquals(400, answer(vm.checkLogin) { vm.checkLogin(json("username" to "13800000008", "password" to "secret1")) }.code)
    }

    /**
     * Both a removed token and a token the server does not recognise answer with the 401 code.
     */
    @Test
    fun missingOrWrongTokenAnswers401() {
        SpStore.removeValue("SP_TOKEN")
        assertEquals(ResponseCode.CODE_401.num, answer(vm.deviceList) { vm.deviceList(hashMapOf()) }.code)
        SpStore.put("SP_TOKEN", "not-a-token")
        assertEquals(ResponseCode.CODE_401.num, answer(vm.fittingRecords) { vm.fittingDatasList(hashMapOf()) }.code)
    }

    @Test
    fun serverErrorPostsCloseDialogAndKeepsTheToken() {
        signIn("13800000009")
        val token = SpStore.getString2("SP_TOKEN")
        val bus = LiveDataBus.get().getChannel("KEY_CLOSE_DIALOG")
        // Cleared first, so a message left by another test cannot end the wait.
        bus.value = null
        // A non-numeric pageNum makes the server answer 500. The view model then posts the HTTP
        // message on the close-dialog channel instead of an answer, and the token is kept.
        vm.fittingDatasList(hashMapOf<String, Any>("pageNum" to "x"))
        until { bus.value == "HTTP 500 Server Error" }
        assertEquals(null, vm.fittingRecords.value)
        assertEquals(token, SpStore.getString2("SP_TOKEN"))
    }

    /**
     * Before any release is published, the version query answers 400. Afterwards it returns the
     * published name and a URL that serves the published bytes.
     */
    @Test
    fun appVersionIsQueriedThroughStartRepo() {
        val repo = StartRepo()
        assertEquals(400, runRepo(StateLiveData<AppVersionData>()) { repo.queryAppVersion(hashMapOf(), it) }.code)
        server.publishApp("1.0.9", byteArrayOf(9, 8))
        val version = runRepo(StateLiveData<AppVersionData>()) { repo.queryAppVersion(hashMapOf(), it) }.data!!
        assertEquals("1.0.9", version.versionName)
        assertArrayEquals(byteArrayOf(9, 8), download(version.url))
    }

    /**
     * Requests a code and registers with it; the account is left without a stored token.
     */
    private fun register(account: String, password: String) {
        answer(vm.verificationCode) { vm.getVerificationCode(hashMapOf("username" to account)) }
        val code = server.sentCode(account)!!
        assertEquals(0, answer(vm.register) { vm.register(json("username" to account, "code" to code, "password" to password)) }.code)
    }

    /**
     * Returns the token of a successful login; a refused login has no data, so the !! throws.
     */
    private fun login(account: String, password: String): String =
        answer(vm.checkLogin) { vm.checkLogin(json("username" to account, "password" to password)) }.data!!.token

    /** Registers and logs in, storing the token as LoginFragment does. */
    private fun signIn(account: String) {
        register(account, "secret1")
        SpStore.put("SP_TOKEN", login(account, "secret1"))
    }

    /**
     * Builds a fastjson JSONObject from the pairs for the view-model calls that take one.
     */
    private fun json(vararg pairs: Pair<String, Any?>) = JSONObject(mapOf(*pairs))

    /**
     * Fetches a URL with a plain OkHttp client, separate from the app's Retrofit setup; use closes
     * the response.
     */
    private fun download(url: String): ByteArray =
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }

    /**
     * Polls for up to 10 seconds. Each round idles the main looper so posted LiveData values are
     * delivered, then sleeps 5 ms to give the network thread time.
     */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("no answer", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /** Runs a view-model call and waits for the answer it posts into live. */
    private fun <T> answer(live: MutableLiveData<T>, call: () -> Unit): T {
        // Clearing first means the wait ends only on a value posted by this call, not on one left
        // by an earlier call.
        live.value = null
        call()
        until { live.value != null }
        return live.value!!
    }

    private fun <T> runRepo(live: StateLiveData<T>, call: suspend (StateLiveData<T>) -> Unit): T {
        // The suspending repository call runs to completion here, but its result may be posted
        // later, hence the wait below.
        runBlocking { call(live) }
        until { live.value != null }
        return live.value!!
    }
}
