// Stand-in for the app's backend API server, which can't be had here: a small HTTP server (the JDK's
// com.sun.net.httpserver) on 127.0.0.1 and a free port, doing the work of the endpoints the app calls, with its
// state in memory and its answers in the app's wire format ({"code":0,"message":"","data":...}; failures are
// HTTP 200 with code != 0; HTTP 401 for a missing or unknown token on a protected call). No SMS leaves it and
// no payment is ever taken: a test reads an issued code with smsCode() and marks a payment done with
// confirmPayment(); nothing else makes an order paid. While a test holds it (hold() ... release()), every answer waits:
// a test holds them while it builds and starts a screen, so that none is handled before the screen has started (on a
// device no answer comes back before the call that sent it has returned; from this server on 127.0.0.1 one can).
package apiserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import javax.imageio.ImageIO

/**
 * Every request goes through handle. It first waits while a test holds answers, then sends picture
 * and download paths bytes of their own. Any other path is looked up by method and path in the
 * routes that the second init block registers with route, which finds the user for the bearer
 * token in sessions and answers 401 when a protected call has none. Handlers run one at a time
 * under the server's lock. Before each one, expireOrders cancels every unpaid order older than
 * ORDER_MINUTES and puts its stock back, so an order lapses only when some request arrives. One
 * counter, lastId, gives ids to users, products, items and boxes, and ends each order number. Seed
 * therefore takes ids 1 to 6, and the blind box's prizes 5 and 6 are the two unlisted products.
 */
class ApiServer {

    class Fail(val code: Int, message: String) : Exception(message)
    private class Unauthorized : Exception()

    class User(val id: Int, val phone: String, var passwordHash: String, var nick: String, val invitedBy: User?, val created: Long) {
        val myInvitationCode = "I" + (100000 + id)
        val bcAddress = "0x" + md5("bc$phone")
        var realName: String? = null
        var idCard: String? = null
        var safeKey: String? = null
        var address: Address? = null
    }
    class Address(val consignee: String, val phone: String, val addressWhole: String)
    class Product(
        val id: Int, val title: String, val price: Int, var stock: Int, val count: Int, val start: Long, val end: Long,
        val limit: Int, val realAssets: Boolean, val prizes: List<Int>, val listed: Boolean,
    ) { var issued = 0 }
    class Payment(val payOrderSn: String) { var status = UN_PAY }
    class Order(val orderSn: String, val user: User, val product: Product, val created: Long) {
        var status = WAIT
        var payTime = 0L
        var cancelReason: String? = null
        var payment: Payment? = null
    }
    class Item(val recordId: Int, var owner: User, val product: Product, val orderSn: String?, val serial: Int, val created: Long) {
        var convertStatus = 1
        val prodCode get() = "#$serial/${product.count}"
    }
    class Box(val id: Int, val owner: User, val product: Product, val created: Long) {
        var prize: Item? = null
    }
    class Transfer(val id: Long, val from: User, val to: User, val item: Item, val convertType: Int) {
        var status = WAIT
        var payment: Payment? = null
    }
    class Version(val versionCode: Int, val versionName: String, val versionDesc: String, val forceUpgrade: Boolean)
    private class Code(val type: String, val code: String, val expires: Long) { var used = false }

    private val gson = Gson()
    private val random = Random()
    // answers go out at once (TCP_NODELAY), not after the client's delayed ACK
    private val http = System.setProperty("sun.net.httpserver.nodelay", "true").let {
        HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    }
    val baseUrl get() = "http://127.0.0.1:${http.address.port}/"

    /** The server's clock in seconds; a test may replace it to move time. */
    var now: () -> Long = { System.currentTimeMillis() / 1000 }
    val users = LinkedHashMap<String, User>()
    val products = LinkedHashMap<Int, Product>()
    val orders = LinkedHashMap<String, Order>()
    val items = LinkedHashMap<Int, Item>()
    val boxes = LinkedHashMap<Int, Box>()
    val transfers = LinkedHashMap<Long, Transfer>()
    val requests = ArrayList<String>()
    var version = Version(1, "1.0.0", "修复已知问题", false)
    /** The running invitation activity's tag, sent with the share data (none by default). */
    var carnivalTag: String? = null
    private val codes = HashMap<String, ArrayList<Code>>()
    private val sessions = HashMap<String, User>()
    private var lastId = 0
    @Volatile private var held = CountDownLatch(0)

    init {
        http.executor = Executors.newCachedThreadPool { r -> Thread(r, "api-stand-in").apply { isDaemon = true } }
        http.createContext("/") { ex -> handle(ex) }
        seed()
    }

    fun start() = apply { http.start() }
    fun stop() = http.stop(0)

    // ---- test controls ----------------------------------------------------------------------------------------

    /** Answers wait from hold() until release() (see the top of this file). */
    fun hold() { held = CountDownLatch(1) }
    fun release() = held.countDown()

    @Synchronized fun addUser(phone: String, password: String, nick: String = "用户" + phone.takeLast(4), invitedBy: User? = null) =
        User(++lastId, phone, md5(password), nick, invitedBy, now()).also { users[phone] = it }

    @Synchronized fun addProduct(
        title: String, price: Int = 990, stock: Int = 100, start: Long = now() - 3600, end: Long = now() + 30 * 86400,
        limit: Int = 5, realAssets: Boolean = false, prizes: List<Int> = emptyList(), listed: Boolean = true,
    ) = Product(++lastId, title, price, stock, stock, start, end, limit, realAssets, prizes, listed).also { products[it.id] = it }

    @Synchronized fun giveItem(phone: String, productId: Int) = newItem(users.getValue(phone), products.getValue(productId), null)

    /** The last SMS code issued to this phone, or null. */
    @Synchronized fun smsCode(phone: String): String? = codes[phone]?.lastOrNull()?.code

    /** Marks the pending payment of a purchase order (orderSn) or a transfer order (its id) as paid. */
    @Synchronized fun confirmPayment(id: String) {
        val order = orders[id]
        val transfer = id.toLongOrNull()?.let { transfers[it] }
        val payment = (order?.payment ?: transfer?.payment)?.takeIf { it.status == UN_PAY }
            ?: throw IllegalStateException("no pending payment for $id")
        payment.status = PAID
        if (order != null) {
            order.status = if (order.product.realAssets) SEND else COMPLETE
            order.payTime = now()
            if (order.product.prizes.isEmpty()) newItem(order.user, order.product, order.orderSn)
            else Box(++lastId, order.user, order.product, now()).also { boxes[it.id] = it }
        } else if (transfer != null) {
            transfer.status = COMPLETE
            transfer.item.owner = transfer.to
        }
    }

    // ---- HTTP -------------------------------------------------------------------------------------------------

    private class Call(val query: Map<String, String>, val body: JsonObject, val token: String?)

    private val routes = HashMap<String, (Call) -> Any?>()
    private fun route(method: String, path: String, needsUser: Boolean = true, handler: (Call, User?) -> Any?) {
        routes["$method $path"] = { c -> handler(c, if (needsUser) sessions[c.token] ?: throw Unauthorized() else sessions[c.token]) }
    }

    private fun handle(ex: HttpExchange) {
        held.await()
        val path = ex.requestURI.path
        if (path.startsWith("/img/") || path.startsWith("/download/")) return send(ex, 200, if (path.startsWith("/img/")) png(path) else ByteArray(4096))
        val query = ex.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val body = if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
        val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer")?.trim()
        var status = 200
        val answer = synchronized(this) {
            requests += "${ex.requestMethod} $path"
            val handler = routes["${ex.requestMethod} $path"]
            try {
                if (handler == null) { status = 404; mapOf("code" to 404, "message" to "not found") }
                else { expireOrders(); mapOf("code" to 0, "message" to "", "data" to handler(Call(query, body, token))) }
            } catch (f: Fail) {
                mapOf("code" to f.code, "message" to f.message)
            } catch (u: Unauthorized) {
                status = 401; mapOf("code" to 401, "message" to "未登录")
            } catch (e: RuntimeException) {
                status = 500; mapOf("code" to 500, "message" to e.toString())
            }
        }
        ex.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
        send(ex, status, gson.toJson(answer).toByteArray())
    }

    private fun send(ex: HttpExchange, status: Int, bytes: ByteArray) {
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** A plain solid square whose colour comes from its name, for every picture the data names. */
    private fun png(path: String): ByteArray {
        // The invitation poster's background is poster sized, so the QR code fits on it.
        val (w, h) = if (path.contains("carnival")) 750 to 1334 else 64 to 64
        val image = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
        image.graphics.apply { color = Color(path.hashCode() and 0xFFFFFF); fillRect(0, 0, w, h) }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun JsonObject.str(key: String) = get(key)?.takeUnless { it.isJsonNull }?.asString.orEmpty()
    private fun JsonObject.num(key: String) = get(key)?.takeUnless { it.isJsonNull }?.asLong ?: 0L
    private fun Call.param(key: String) = query[key].orEmpty()
    private fun img(name: String) = "${baseUrl}img/$name.png"
    private fun price(cents: Int) = "%d.%02d".format(cents / 100, cents % 100)
    private fun date(seconds: Long, pattern: String = "yyyy-MM-dd HH:mm") = SimpleDateFormat(pattern).format(Date(seconds * 1000))
    private fun mask(phone: String) = phone.take(3) + "****" + phone.takeLast(4)
    private fun <T> page(list: List<T>, num: Int, size: Int, map: (T) -> Any) =
        mapOf("pageNum" to num, "pageSize" to size, "totalCount" to list.size, "data" to list.drop((num - 1).coerceAtLeast(0) * size).take(size).map(map))

    // ---- rules ------------------------------------------------------------------------------------------------

    private fun seed() {
        val t = now()
        addProduct("晨曦", price = 990, stock = 100)
        addProduct("星河", price = 1990, stock = 50, start = t + 3600)
        addProduct("远山", price = 2990, stock = 0)
        addProduct("四季盲盒", price = 1290, stock = 20, prizes = listOf(5, 6))
        addProduct("四季·春", price = 0, stock = 10, listed = false)
        addProduct("四季·夏", price = 0, stock = 10, listed = false)
    }

    private fun issueCode(phone: String, type: String) {
        val code = "%06d".format(random.nextInt(1000000))
        codes.getOrPut(phone) { ArrayList() } += Code(type, code, now() + 300)
    }

    private fun useCode(phone: String, type: String, code: String) {
        val found = codes[phone]?.lastOrNull { it.type == type && !it.used }
        if (found == null || found.code != code || found.expires < now()) throw Fail(1001, "验证码错误或已过期")
        found.used = true
    }

    // a refresh keeps the tokens already handed out valid: the app's calls sent with them are still under way
    private fun login(user: User, new: Boolean = false, refresh: Boolean = false): Any {
        if (!refresh) sessions.values.removeAll { it === user }
        val access = "A" + md5("a${user.id}${random.nextLong()}")
        val refreshToken = "R" + md5("r${user.id}${random.nextLong()}")
        sessions[access] = user
        sessions[refreshToken] = user
        return mapOf("accessToken" to access, "refreshToken" to refreshToken, "isNewRegister" to new)
    }

    private fun saleStatus(p: Product) = when {
        now() < p.start -> 1
        p.stock > 0 && now() < p.end -> 2
        else -> 3
    }

    private fun newItem(owner: User, product: Product, orderSn: String?) =
        Item(++lastId, owner, product, orderSn, ++product.issued, now()).also { items[it.recordId] = it }

    private fun expireOrders() = orders.values.filter { it.status == WAIT && now() > it.created + ORDER_MINUTES * 60 }.forEach {
        it.status = CANCEL; it.cancelReason = "超时未支付"; it.product.stock++
    }

    /**
     * These payment arguments are fixed and made up: no WeChat Pay order stands behind the prepay
     * id. The sign is an upper-case MD5 of the pay order number alone, not the WeChat Pay
     * signature over these fields with a merchant key. So the WeChat SDK would refuse them,
     * whereas a real backend hands back arguments that it can pay with.
     */
    private fun wechat(payOrderSn: String) = mapOf(
        "appId" to "wx-stand-in", "partnerId" to "1900000000", "prepayId" to "prepay-$payOrderSn", "packageStr" to "Sign=WXPay",
        "nonceStr" to md5(payOrderSn).take(16), "timestamp" to now().toString(), "sign" to md5("sign$payOrderSn").uppercase(),
    )

    private fun myOrder(user: User, orderSn: String) = orders[orderSn]?.takeIf { it.user === user } ?: throw Fail(1004, "订单不存在")
    private fun myItem(user: User, id: Long) = items[id.toInt()]?.takeIf { it.owner === user } ?: throw Fail(1004, "藏品不存在")
    private fun myTransfer(user: User, id: Long) = transfers[id]?.takeIf { it.from === user } ?: throw Fail(1004, "转赠订单不存在")
    private fun statusName(status: Int) = when (status) { WAIT -> "待支付"; CANCEL -> "已取消"; else -> "已完成" }

    // ---- answers ----------------------------------------------------------------------------------------------

    private fun details(p: Product) = mapOf(
        "id" to p.id, "title" to p.title, "count" to p.count, "price" to p.price, "priceFormat" to price(p.price),
        "priceUnits" to "元", "thumbnail" to img("p${p.id}"), "url" to listOf(img("p${p.id}")), "type" to 1,
        "imageDesc" to "${p.title}的创作故事", "publisher" to "数字艺术馆", "publisherLogo" to img("publisher"),
        "producer" to "工作室${p.id}", "shoppingNotice" to "数字藏品一经售出不支持退换", "status" to saleStatus(p),
        "sellingStartTime" to p.start.toInt(), "currentTime" to now().toInt(), "sellingEndTime" to p.end.toInt(),
        "realAssets" to p.realAssets,
    )

    private fun address(a: Address?) = a?.let {
        mapOf("id" to 1, "consignee" to it.consignee, "phone" to it.phone, "addressWhole" to it.addressWhole, "provinceId" to 0,
            "countyId" to 0, "cityId" to 0, "residentialAddress" to it.addressWhole, "defaultAddress" to true)
    }

    private fun mine(u: User) = mapOf(
        "id" to u.id, "username" to u.phone, "nick" to u.nick, "picture" to img("u${u.id}"), "bcAddress" to u.bcAddress,
        "deliveryAddress" to address(u.address), "idCard" to u.idCard?.let { it.take(3) + "*".repeat(11) + it.takeLast(4) },
        "realName" to u.realName?.let { it.take(1) + "*".repeat(it.length - 1) }, "verificationResult" to u.realName?.let { "0" },
        "invitationCode" to u.invitedBy?.myInvitationCode, "myInvitationCode" to u.myInvitationCode, "gmtCreated" to date(u.created),
    )

    private fun order(o: Order) = mapOf(
        "orderSn" to o.orderSn, "orderStatus" to o.status, "cancelReason" to o.cancelReason, "orderCreateTime" to o.created,
        "orderPayTime" to o.payTime, "payMethod" to 2, "amount" to 1, "price" to o.product.price, "priceFormat" to price(o.product.price),
        "priceUnits" to "元", "thumbnail" to img("p${o.product.id}"), "currentTime" to now(),
        "orderDeadline" to o.created + ORDER_MINUTES * 60, "publisher" to "数字艺术馆", "title" to o.product.title,
    )

    private fun item(i: Item) = details(i.product) + mapOf(
        "recordId" to i.recordId, "id" to i.recordId, "nftProdId" to i.product.id, "prodCode" to i.prodCode, "num" to i.serial,
        "collector" to i.owner.nick, "gmtCreated" to i.created.toInt(), "tradeHashcode" to "0x" + md5("trade${i.recordId}"),
        "assetId" to 10000L + i.recordId, "shardId" to i.serial.toLong(), "convertStatus" to i.convertStatus,
    )

    private fun box(b: Box) = mapOf(
        "pelnoVelId" to b.id, "title" to b.product.title, "thumbnail" to img("p${b.product.id}"), "url" to listOf(img("p${b.product.id}")),
        "type" to 1, "imageDesc" to "${b.product.title}的创作故事", "publisher" to "数字艺术馆", "producer" to "工作室${b.product.id}",
        "lotteryNum" to b.prize?.prodCode, "nftProdTitle" to b.prize?.product?.title, "pelnoVelStatus" to if (b.prize == null) 1 else 2,
        "timeCreated" to b.created,
    )

    private fun transferItem(t: Transfer) = mapOf(
        "id" to t.id.toInt(), "orderId" to t.id, "productPhoto" to img("p${t.item.product.id}"), "productName" to t.item.product.title,
        "cowryNum" to t.item.prodCode, "toPhone" to mask(t.to.phone), "statusName" to statusName(t.status), "status" to t.status,
    )

    // ---- endpoints --------------------------------------------------------------------------------------------

    init {
        val api = "/yssy/api/v1"
        route("GET", "$api/user/verification-send", needsUser = false) { c, _ ->
            val phone = c.param("phone")
            if (!phone.matches(Regex("1\\d{10}"))) throw Fail(1001, "手机号格式错误")
            if (c.param("type") == "REGISTRY" && phone in users) throw Fail(1002, "该手机号已注册")
            if (c.param("type") == "RESET_PASSWORD" && phone !in users) throw Fail(1003, "该手机号未注册")
            issueCode(phone, c.param("type")); null
        }
        route("POST", "$api/user/sign-up", needsUser = false) { c, _ ->
            val phone = c.body.str("username")
            if (phone in users) throw Fail(1002, "该手机号已注册")
            val inviter = c.body.str("invitationCode").takeIf { it.isNotEmpty() }?.let { code ->
                users.values.firstOrNull { it.myInvitationCode == code } ?: throw Fail(1001, "邀请码无效")
            }
            useCode(phone, "REGISTRY", c.body.str("verificationCode"))
            users[phone] = User(++lastId, phone, c.body.str("password"), "用户" + phone.takeLast(4), inviter, now()); null
        }
        route("POST", "$api/user/password-reset", needsUser = false) { c, _ ->
            val user = users[c.body.str("username")] ?: throw Fail(1003, "该手机号未注册")
            useCode(user.phone, "RESET_PASSWORD", c.body.str("verificationCode"))
            user.passwordHash = c.body.str("password"); null
        }
        route("POST", "$api/user/sign-in", needsUser = false) { c, _ ->
            val phone = c.body.str("username")
            if (c.body.num("loginWay") == 1L) {
                // by SMS code (SIGN_IN), which registers a new phone on the way
                useCode(phone, "SIGN_IN", c.body.str("password"))
                val new = phone !in users
                if (new) users[phone] = User(++lastId, phone, "", "用户" + phone.takeLast(4), null, now())
                login(users.getValue(phone), new)
            } else {
                login(users[phone]?.takeIf { it.passwordHash == c.body.str("password") } ?: throw Fail(1005, "账号或密码错误"))
            }
        }
        route("GET", "$api/user/refresh-access-token") { _, user -> login(user!!, refresh = true) }
        route("GET", "$api/user/detail-query") { _, user -> mine(user!!) }
        route("POST", "$api/user/log-off") { _, user ->
            users.remove(user!!.phone); sessions.values.removeAll { it === user }; null
        }
        route("POST", "$api/user/delivery-address-modify") { c, user ->
            val a = Address(c.body.str("consignee"), c.body.str("phone"), c.body.str("addressWhole"))
            if (a.consignee.isBlank() || a.phone.isBlank() || a.addressWhole.isBlank()) throw Fail(1001, "请填写完整的收货信息")
            user!!.address = a; null
        }
        route("GET", "$api/user/delivery-address-query") { _, user -> listOfNotNull(address(user!!.address)) }
        route("POST", "$api/user/idcard-verification-hw") { c, user ->
            val id = c.body.str("verificationId")
            val name = c.body.str("verificationName")
            if (id.length != 18 || name.isBlank() || c.body.str("faceImage").isBlank()) mapOf("result" to "1")
            else {
                user!!.realName = name; user.idCard = id
                mine(user).let { mapOf("result" to "0", "maskName" to it["realName"], "maskIdCard" to it["idCard"]) }
            }
        }
        route("GET", "$api/app/invitation_info") { _, user ->
            mapOf("title" to "邀请好友一起收藏", "desc" to "注册时填写我的邀请码", "androidDownloadUrl" to "${baseUrl}download/app.apk",
                "iosDownloadUrl" to "${baseUrl}download/ios", "myInvitationCode" to user!!.myInvitationCode, "carnivalTag" to carnivalTag)
        }
        route("POST", "$api/nftprod/query-home", needsUser = false) { c, _ ->
            page(products.values.filter { it.listed }, c.body.num("pageNum").toInt(), c.body.num("pageSize").toInt(), ::details)
        }
        route("POST", "$api/nftprod/query-detail", needsUser = false) { c, _ ->
            details(products[c.body.num("id").toInt()] ?: throw Fail(1004, "藏品不存在"))
        }
        route("GET", "$api/nftprod/order-limit-query") { c, user ->
            val p = products[c.param("nftProdId").toIntOrNull()] ?: throw Fail(1004, "藏品不存在")
            val mine = orders.values.filter { it.user === user && it.product === p && it.status != CANCEL }
            val waiting = mine.firstOrNull { it.status == WAIT }
            mapOf("buyAllowed" to (waiting == null && saleStatus(p) == 2 && mine.size < p.limit), "orderSn" to waiting?.orderSn)
        }
        route("GET", "$api/app/notices", needsUser = false) { _, _ ->
            mapOf("data" to listOf(
                mapOf("id" to 1, "title" to "平台上线公告", "type" to 1, "url" to "${baseUrl}notice/1", "content" to gson.toJson(listOf("欢迎来到数字藏品平台", "首发藏品限时开售")), "gmtCreated" to now(), "gmtModified" to now()),
                mapOf("id" to 2, "title" to "盲盒开售", "type" to 1, "url" to "${baseUrl}notice/2", "content" to gson.toJson(listOf("四季盲盒现已开售")), "gmtCreated" to now(), "gmtModified" to now()),
            ))
        }
        route("GET", "$api/app/latest_version_new", needsUser = false) { _, _ ->
            mapOf("id" to 1, "versionCode" to version.versionCode, "versionName" to version.versionName, "iosDownloadUrl" to "${baseUrl}download/ios",
                "downloadUrl" to "${baseUrl}download/app-${version.versionName}.apk", "forceUpgrade" to version.forceUpgrade,
                "versionDesc" to version.versionDesc, "gmtCreated" to now())
        }
        route("POST", "$api/nftprod-order/submit") { c, user ->
            val p = products[c.body.num("nftProdId").toInt()] ?: throw Fail(1004, "藏品不存在")
            val mine = orders.values.filter { it.user === user && it.product === p && it.status != CANCEL }
            when {
                saleStatus(p) == 1 -> throw Fail(1006, "尚未开售")
                saleStatus(p) == 3 -> throw Fail(1007, "已售罄")
                mine.any { it.status == WAIT } -> throw Fail(1008, "您有未支付的订单")
                mine.size >= p.limit -> throw Fail(1009, "已达购买上限")
            }
            p.stock--
            val o = Order("N" + (System.nanoTime() % 1_000_000_000) + (++lastId), user!!, p, now()).also { orders[it.orderSn] = it }
            mapOf("orderSn" to o.orderSn)
        }
        route("POST", "$api/nftprod-order/pay-order") { c, user ->
            val o = myOrder(user!!, c.body.str("orderSn"))
            if (o.status != WAIT) throw Fail(1010, "订单不可支付")
            val pay = Payment("P" + o.orderSn).also { o.payment = it }
            mapOf("orderSn" to o.orderSn, "payOrderSn" to pay.payOrderSn, "wechatPayAppRequest" to wechat(pay.payOrderSn))
        }
        route("POST", "$api/nftprod-order/payorder-status-query") { c, user ->
            val o = myOrder(user!!, c.body.str("orderSn"))
            mapOf("orderId" to o.orderSn, "payOrderId" to o.payment?.payOrderSn, "payStatus" to (o.payment?.status ?: UN_PAY), "payMethod" to 2)
        }
        route("POST", "$api/nftprod-order/detail-query") { c, user -> order(myOrder(user!!, c.body.str("orderSn"))) }
        route("POST", "$api/nftprod-order/order-list-query") { c, user ->
            val status = c.body.num("orderStatus").toInt()
            val mine = orders.values.filter { it.user === user && (status == 0 || it.status == status) }.reversed()
            page(mine, c.body.num("pageNum").toInt(), c.body.num("pageSize").toInt().takeIf { it > 0 } ?: 20, ::order)
        }
        route("POST", "$api/nftprod-order/cancel-order") { c, user ->
            val o = myOrder(user!!, c.body.str("orderSn"))
            if (o.status != WAIT) throw Fail(1010, "订单不可取消")
            o.status = CANCEL; o.cancelReason = "用户取消"; o.product.stock++; null
        }
        route("GET", "$api/nftprod/nft-record-personal-query") { c, user ->
            page(items.values.filter { it.owner === user }.reversed(), c.param("pageNum").toInt(), c.param("pageSize").toInt(), ::item)
        }
        route("GET", "$api/nftprod/query-personal-detail") { c, user -> item(myItem(user!!, c.param("recordId").toLong())) }
        route("GET", "$api/blind-box-personal/query-paging") { c, user ->
            page(boxes.values.filter { it.owner === user }.reversed(), c.param("pageNum").toInt(), c.param("pageSize").toInt(), ::box)
        }
        route("GET", "$api/blind-box-personal/query-detail") { c, user ->
            box(boxes[c.param("pelnoVelId").toIntOrNull()]?.takeIf { it.owner === user } ?: throw Fail(1004, "盲盒不存在"))
        }
        route("POST", "$api/blind-box-personal/open") { c, user ->
            val b = boxes[c.body.num("pelnoVelId").toInt()]?.takeIf { it.owner === user } ?: throw Fail(1004, "盲盒不存在")
            if (b.prize != null) throw Fail(1011, "盲盒已开启")
            val prize = b.product.prizes.mapNotNull { products[it] }.filter { it.stock > 0 }.let { it.getOrNull(b.id % it.size.coerceAtLeast(1)) }
                ?: throw Fail(1007, "奖品已发完")
            prize.stock--
            b.prize = newItem(user!!, prize, null)
            box(b)
        }

        route("GET", "/n/checkAddress") { _, user -> mapOf("has" to (user!!.address != null)) }
        route("GET", "/n/checkSafeKey") { _, user -> mapOf("has" to (user!!.safeKey != null)) }
        route("GET", "/n/safeKeyCode") { _, user -> issueCode(user!!.phone, "SAFE_KEY"); null }
        route("POST", "/n/setSafeKey") { c, user ->
            if (!c.body.str("NewSafeKey").matches(Regex("\\d{6}"))) throw Fail(1001, "交易密码须为6位数字")
            useCode(user!!.phone, "SAFE_KEY", c.body.str("VerifyCode"))
            user.safeKey = c.body.str("NewSafeKey"); null
        }
        route("POST", "/n/store/convert") { c, user ->
            val i = myItem(user!!, c.body.num("cowry_id"))
            if (user.address == null) throw Fail(1012, "请先填写收货地址")
            if (i.convertStatus != 1) throw Fail(1013, "该藏品已兑换")
            i.convertStatus = 2; null
        }
        route("GET", "/n/transfer/info") { c, user ->
            val i = myItem(user!!, c.param("cowry_id").toLong())
            mapOf("ProductName" to i.product.title, "ProductPhoto" to img("p${i.product.id}"), "AuthorName" to "工作室${i.product.id}",
                "ProductPrice" to price(TRANSFER_FEE), "ProductUnit" to "元", "DescList" to "${i.product.title}的创作故事",
                "HashId" to "0x" + md5("trade${i.recordId}"), "ConvertType" to i.convertStatus)
        }
        route("POST", "/n/transfer/submit") { c, user ->
            val i = myItem(user!!, c.body.num("cowry_id"))
            val to = users[c.body.str("phone")]
            when {
                i.convertStatus != 1 -> throw Fail(1013, "该藏品已兑换，不能转赠")
                transfers.values.any { it.item === i && it.status == WAIT } -> throw Fail(1014, "该藏品正在转赠中")
                user.safeKey == null -> throw Fail(1015, "请先设置交易密码")
                user.safeKey != c.body.str("safe_key") -> throw Fail(1016, "交易密码错误")
                to == null -> throw Fail(1003, "对方账号不存在")
                to === user -> throw Fail(1017, "不能转赠给自己")
            }
            val t = Transfer(transfers.size + 1L, user, to!!, i, c.body.num("local_convert_type").toInt()).also { transfers[it.id] = it }
            mapOf("order_id" to t.id)
        }
        route("GET", "/n/transfer/pay") { c, user ->
            val t = myTransfer(user!!, c.param("order_id").toLong())
            if (t.status != WAIT) throw Fail(1010, "订单不可支付")
            val pay = Payment("T" + t.id).also { t.payment = it }
            mapOf("order_id" to t.id, "pay_args" to wechat(pay.payOrderSn))
        }
        route("GET", "/n/transfer/orderRefresh") { c, user ->
            myTransfer(user!!, c.param("order_id").toLong()).let { mapOf("order_status" to it.status, "status_name" to statusName(it.status)) }
        }
        route("GET", "/n/transfer/orderList") { c, user ->
            val last = c.param("last_id").toLongOrNull() ?: -1
            mapOf("list" to transfers.values.filter { it.from === user && it.id > last }.take(10).map(::transferItem))
        }
        route("GET", "/n/transfer/orderInfo") { c, user ->
            val t = myTransfer(user!!, c.param("order_id").toLong())
            mapOf("OrderId" to t.id, "Status" to t.status, "StatusName" to statusName(t.status), "to_phone" to mask(t.to.phone),
                "ProductName" to t.item.product.title, "ProductPhoto" to img("p${t.item.product.id}"), "store_num" to t.item.prodCode,
                "ProductPrice" to price(TRANSFER_FEE), "ProductUnit" to "元")
        }
        route("POST", "/n/transfer/closeOrder") { c, user ->
            val t = myTransfer(user!!, c.body.num("order_id"))
            if (t.status != WAIT) throw Fail(1010, "订单不可关闭")
            t.status = CANCEL; null
        }
        route("GET", "/n/carnival/share") { c, user ->
            mapOf("userShareUrl" to "${baseUrl}invite?code=${user!!.myInvitationCode}&tag=${c.param("carnival_tag")}",
                "qrCodeWidth" to 300, "qrCodeHeight" to 300, "carnivalBackImgUrl" to img("carnival"))
        }
        route("GET", "/n/carnival/myInvite") { c, user ->
            val mine = users.values.filter { it.invitedBy === user }
            mapOf("list" to mine.drop((c.param("page").toInt() - 1) * 10).take(10).map {
                mapOf("name" to mask(it.phone), "note1" to it.nick, "note2" to date(it.created, "yyyy-MM-dd"))
            }, "rank_title" to "我的邀请", "name_title" to "邀请记录", "score_title" to "已邀请${mine.size}人")
        }
        route("GET", "/n/carnival/rank") { c, user ->
            val ranked = users.values.map { u -> u to users.values.count { it.invitedBy === u } }.filter { it.second > 0 }
                .sortedWith(compareBy({ -it.second }, { it.first.id }))
            val me = ranked.indexOfFirst { it.first === user }
            mapOf("carnival_tag" to c.param("carnival_tag"), "update_time" to "更新于 " + date(now()),
                "my_rank" to if (me < 0) "未上榜" else "${me + 1}", "my_name" to user!!.nick,
                "my_score" to "${users.values.count { it.invitedBy === user }}",
                "list" to ranked.withIndex().drop((c.param("page").toInt() - 1) * 10).take(10).map { (i, r) ->
                    mapOf("rank" to "${i + 1}", "name" to r.first.nick, "score" to "${r.second}", "is_me" to (r.first === user))
                })
        }
    }

    companion object {
        const val WAIT = 1
        const val SEND = 20
        const val COMPLETE = 30
        const val CANCEL = 40
        const val PAID = 1
        const val UN_PAY = 4
        const val ORDER_MINUTES = 15
        const val TRANSFER_FEE = 100

        fun md5(text: String) = MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
