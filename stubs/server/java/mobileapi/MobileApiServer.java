// 代替外部的 MobileAPI 后台（代码里各个 *.example 主机都指向它，见 stubs/hosts）：测试和启动命令在进程内启动的小服务器，答复都由 Store 里的数据算出
package mobileapi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MobileApiServer {
	// 运行中的服务器把“重新读数据”挂在这里，别的类加载器（各个 Robolectric 沙箱）里的 reset() 也能找到它
	private static final String RUNNING = "mobileapi.server";
	private static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFElEQVR42mM4QyJgGNUwqmH4agAAWfdkH0+lDlAAAAAASUVORK5CYII=");

	// 列表：路径, 表, keys 查找的字段, 过滤（见 Store.match）
	static final String[][] LISTS = {
		{ "warehouselist", "houses", "NameCHN CompanyName WHAddress", "areaid@WHRegion areaname~RegionName vtypes=WHType typename~TypeName num1>WHArea num2<WHArea num11>WHAreaRemaind num12<WHAreaRemaind" },
		{ "distributioncenterlist", "gives", "NameCHN CompanyName DCAddress", "vtypes=ServerType servertypename~ServerTypeName area@DCRegion areaname~DCRegionName" },
		{ "expressstationlist", "express", "NameCHN CompanyName ESAddress", "etype=ESCompany esregionname~ESCompanyName areas@ESRegion areaname~ESRegionName" },
		{ "logisticsfinancelist", "moneys", "NameCHN CompanyName LFAddress", "areanme~LFRegionName financetypename~FinanceTypeName" },
		{ "logisticsparklist", "parks", "NameCHN CompanyName LPAddress", "level=LPlevel areas@LPRegion" },
		{ "distributionstationlist", "stations", "Company Address Compellation", "areaname~DistrictName" },
		{ "wlgoodssourceinfolist", "goods", "NameCHN CompanyName SendAddress ReceiveAddress GoodsDescription", "vname~VehicleTypeName gname~GoodsTypeN provinceid=ProvinceId cityid=CityId countyid=CountyId provinceid2=ProvinceId2 cityid2=CityId2 countyid2=CountyId2 num1>GoodsWeight num2<GoodsWeight num11>GoodsBulk num12<GoodsBulk" },
		{ "searchwlvehiclesourceinfo", "cars", "NameCHN CompanyName DepartureAddress DestinationAddress Master", "area1@DepartureRegion area2@DestinationRegion vtypes=VehicleType vehicletypename~VehicleTypeName num1>Weight num2<Weight provinceid=ProvinceId cityid=CityId countyid=CountyId provinceid2=ProvinceId2 cityid2=CityId2 countyid2=CountyId2 length=Length" },
		{ "logisticsrailwaylist", "ways", "NameCHN CompanyName SendAddress ReceiveAddress DSAddress", "area1@SendRegion area2@ReceiveRegion rtype=DSType typename~TypeName pricetype=PriceType provinceid@SendRegion cityid@SendRegion countyid@SendRegion provinceid2@ReceiveRegion cityid2@ReceiveRegion countyid2@ReceiveRegion" },
		{ "wlterminallist", "terminals", "NameCHN CompanyName TdAddress", "rareaid@TdRegion areas@TdRegion areaname~TdRegionName" },
		{ "wlshebeilist", "equipment", "NameCHN CompanyName Xinghao", "provinceid@SbRegion cityid@SbRegion countyid@SbRegion" },
		{ "searchlookforprice", "fares", "SendAddress ReceiveAddress", "provinceid=proId cityid=cityId countyid=countyId provinceid2=proId2 cityid2=cityId2 countyid2=countyId2 pricetype=TransType transgoodstype=TransGoodsType length=Length vehicletype=VehicleType" },
		{ "searchuserinfo", "users", "Company Address Compellation", "type=LogisticsType area1@AreaID areas@AreaID provinceid@AreaID cityid@AreaID countyid@AreaID" },
		{ "companylist", "users", "Company Address Compellation", "area2%" },
		{ "goodsmasterlist2", "users", "Company Address Compellation", "usertype=UserType areas@AreaID" },
		{ "goodsmasterlist", "hzgls", "CompanyName Address Person", "mastertype=PersonType areas@AreaID" },
		{ "searchinformationlist", "information", "NameCHN Content KeyWords", "type=DIType" },
		{ "informationrecommend", "information", "NameCHN", "isrecommend=IsRecommend" },
		{ "hrm_companylist", "jobs", "JobName Company", "" },
		{ "hrm_resumelist", "resumes", "RealName PostName", "" },
		{ "hrm_workexperience", "workexp", "", "identifier=ResumeId" },
		{ "school", "schools", "SchoolName SpecialtyName Description", "" },
		{ "specialyer", "experts", "RealName SpecialtyName", "personid=Identifier" },
		{ "sentback", "messages", "Title Content", "" },
		{ "replyback", "replies", "", "identifier=SenterId" },
		{ "linkmethodlist", "contacts", "", "userid=UserID" },
		{ "getadvert", "adverts", "", "adid=ADId" },
		{ "getarea", "areas", "", "parent_id=ParentAreaID" },
		{ "tang_area", "areas", "", "parentid=ParentAreaID" },
		{ "dictvehicletype", "DictVehicleType", "", "" },
		{ "dictgoodstype", "DictGoodsType", "", "" },
		{ "dictpriceunit", "DictPriceUnit", "", "type=Type" },
		{ "dictwarehousetypeclass", "DictWarehouseTypeClass", "", "" },
		{ "dictservertype", "DictServerType", "", "" },
		{ "dictexpresscompany", "DictExpressCompany", "", "" },
		{ "dictfinacetype", "DictFinaceType", "", "" },
		{ "dictfinacecomtype", "DictFinaceComType", "", "" },
		{ "dictlogisticrailwaytype", "DictLogisticRailwayType", "", "" },
		{ "islongtime", "isLongTime", "", "" },
	};

	// 发布：路径, 表, 参数名与字段名不同的（其余参数按字段名配，不分大小写）
	static final String[][] SAVES = {
		{ "wlwarehousesave", "houses", "priceunit=UnitType" },
		{ "wldistributioncentersave", "gives", "" },
		{ "wlexpressstationsave", "express", "" },
		{ "wllogisticsfinancesave", "moneys", "" },
		{ "wlgoodssourceinfosave", "goods", "" },
		{ "wlvehiclesourcesave", "cars", "" },
		{ "wllogisticsrailwaysave", "ways", "transgoodstypename=TransGoodsType vehicletypename=VehicleType" },
	};

	/** 请求参数：名字一律小写，值已按 UTF-8 解码，"null" 当作空 */
	static class P extends HashMap<String, String> {
		String v(String k) {
			String s = get(k);
			return s == null ? "" : s;
		}
	}

	public static synchronized void start() {
		if (System.getProperties().get(RUNNING) != null) {
			return;
		}
		int port = Integer.getInteger("mobileapi.port", 80);
		Store.load();
		try {
			final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
			server.createContext("/", MobileApiServer::handle);
			server.setExecutor(Executors.newCachedThreadPool(r -> {
				Thread t = new Thread(r, "mobileapi");
				t.setDaemon(true);
				return t;
			}));
			// 在守护线程里启动，分发线程也就是守护线程，不拖住 JVM 退出
			Thread t = new Thread(server::start);
			t.setDaemon(true);
			t.start();
			t.join();
			System.getProperties().put(RUNNING, (Runnable) Store::load);
			System.out.println("MobileAPI 服务器已启动：127.0.0.1:" + port);
		} catch (BindException e) {
			System.out.println("MobileAPI：端口 " + port + " 已被占用，沿用正在运行的服务器");
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** 按数据文件重建数据，忘掉上传的文件 */
	public static synchronized void reset() {
		Object r = System.getProperties().get(RUNNING);
		if (r instanceof Runnable) {
			((Runnable) r).run();
		} else {
			Store.load();
		}
	}

	static void handle(HttpExchange ex) {
		int code = 200;
		String type = "application/json; charset=utf-8";
		byte[] body;
		try {
			P p = params(ex);
			String path = ex.getRequestURI().getPath().toLowerCase();
			Object r;
			synchronized (Store.class) {
				r = route(path, p);
			}
			if (r instanceof byte[]) {
				body = (byte[]) r;
				String t = body == PNG ? "image/png" : URLConnection.guessContentTypeFromName(path);
				type = t != null ? t : path.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
			} else if (r == null) {
				code = 404;
				type = "text/plain; charset=utf-8";
				body = ("没有这个路径：" + path).getBytes(StandardCharsets.UTF_8);
			} else {
				String s = r instanceof String ? (String) r : JSON.toJSONString(r);
				if (s.startsWith("<")) {
					type = "text/html; charset=utf-8";
				} else if (!s.startsWith("{") && !s.startsWith("[")) {
					type = "text/plain; charset=utf-8";
				}
				body = s.getBytes(StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			e.printStackTrace();
			code = 500;
			type = "text/plain; charset=utf-8";
			body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		}
		try {
			ex.getResponseHeaders().set("Content-Type", type);
			ex.sendResponseHeaders(code, body.length);
			OutputStream os = ex.getResponseBody();
			os.write(body);
			os.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 地址里的参数和 POST 的表单/multipart 参数；上传的文件放在 "@file"（ISO-8859-1 逐字节）和 "@filename" */
	static P params(HttpExchange ex) throws Exception {
		P p = new P();
		parse(ex.getRequestURI().getRawQuery(), p);
		byte[] body = ex.getRequestBody().readAllBytes();
		String ct = ex.getRequestHeaders().getFirst("Content-Type");
		String s = new String(body, StandardCharsets.ISO_8859_1);
		if (ct != null && ct.toLowerCase().startsWith("multipart/")) {
			String boundary = "--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "").trim();
			for (String part : s.split(Pattern.quote(boundary))) {
				int h = part.indexOf("\r\n\r\n");
				Matcher name = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
				if (!name.find()) {
					continue;
				}
				String data = part.substring(h + 4);
				if (data.endsWith("\r\n")) {
					data = data.substring(0, data.length() - 2);
				}
				Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, h));
				if (file.find()) {
					p.put("@file", data);
					p.put("@filename", file.group(1));
				} else {
					put(p, name.group(1), new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
				}
			}
		} else if (!s.isEmpty()) {
			parse(s, p);
		}
		return p;
	}

	static void parse(String q, P p) {
		if (q == null) {
			return;
		}
		for (String kv : q.split("&")) {
			int i = kv.indexOf('=');
			put(p, decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
		}
	}

	static void put(P p, String k, String v) {
		k = k.replaceAll("^\\?+", "").trim().toLowerCase(); // "GoodsMasterList2??userName=" 这样多出的问号
		if (!k.isEmpty() && !p.containsKey(k)) {
			p.put(k, v.trim().equals("null") ? "" : v.trim());
		}
	}

	/** %XX 和 '+' 按 UTF-8 解码；地址里直接写的字节（按 ISO-8859-1 读进来的）也按 UTF-8 */
	static String decode(String s) {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '+') {
				b.write(' ');
			} else if (c == '%' && i + 2 < s.length() && Character.digit(s.charAt(i + 1), 16) >= 0 && Character.digit(s.charAt(i + 2), 16) >= 0) {
				b.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
				i += 2;
			} else if (c < 256) {
				b.write(c);
			} else {
				byte[] u = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
				b.write(u, 0, u.length);
			}
		}
		return new String(b.toByteArray(), StandardCharsets.UTF_8);
	}

	static Object route(String path, P p) throws Exception {
		if (path.startsWith("/content/web/images/")) {
			byte[] f = Store.uploads.get(path.substring(path.lastIndexOf('/') + 1));
			return f != null ? f : PNG;
		}
		if (path.equals("/uploadfiles/apks/update.apk")) {
			File f = new File(Store.dir, "update.apk");
			return f.isFile() ? Files.readAllBytes(f.toPath()) : null;
		}
		if (path.equals("/phone/maps")) {
			return mapsPage();
		}
		if (path.equals("/phone/collectviewlist")) {
			return statsPage();
		}
		String name = path.substring(path.lastIndexOf('/') + 1);
		for (String[] s : SAVES) {
			if (s[0].equals(name)) {
				return save(s[1], s[2], p);
			}
		}
		switch (name) {
		case "login":
			return login(p);
		case "saveuser":
			return saveUser(p, "1");
		case "savepwd":
			return savePwd(p);
		case "saveuserqq":
			return saveUserQQ(p, "QQOpenId");
		case "saveuserwb":
			return saveUserQQ(p, "WBOpenId");
		case "user_collectionsave":
			return collect(p);
		case "user_collectionlist":
			return collections(p);
		case "user_collectiondelete":
			return uncollect(p);
		case "searchlist":
			return searchList(p);
		case "getnumtype":
			return numType(p);
		case "getmappoint":
			return mapPoints(p);
		case "getnewarea":
			return newAreas();
		case "specialyername":
			return onlineExperts();
		case "sentbacksave":
			return sentBack(p);
		case "savereplyback":
			return replyBack(p);
		case "feedbacksave":
			return feedBack(p);
		case "audioadd":
			return upload(p, "audio", ".amr");
		case "upimages":
			return upload(p, "images", ".jpg");
		case "version":
			return Store.version;
		case "goodsmasterlist2":
			if (p.containsKey("username")) {
				return saveUser(p, "2"); // 企业注册也发到这里
			}
			p.put("usertype", "2");
			break;
		case "informationrecommend":
			p.put("isrecommend", "1");
			break;
		}
		for (String[] l : LISTS) {
			if (l[0].equals(name)) {
				return list(l, p);
			}
		}
		return null;
	}

	static Object list(String[] l, P p) {
		if (p.v("thestate").equals("-1")) {
			return delete(p.v("identifier")); // 已发信息里删配货站点走的是列表路径
		}
		List<JSONObject> rows = Store.table(l[1]);
		if (!l[3].contains("identifier=") && !p.v("identifier").isEmpty()) {
			JSONObject r = Store.find(l[1], p.v("identifier"));
			rows = new ArrayList<JSONObject>();
			if (r != null) {
				rows.add(r);
			}
			return pub(rows);
		}
		return pub(Store.page(Store.filter(rows, p, l[2], l[3]), p));
	}

	/** 对外的副本：去掉密码和第三方绑定 */
	static List<JSONObject> pub(List<JSONObject> rows) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject r : rows) {
			out.add(pub(r));
		}
		return out;
	}

	static JSONObject pub(JSONObject r) {
		JSONObject c = new JSONObject(true);
		c.putAll(r);
		c.remove("Password");
		c.remove("QQOpenId");
		c.remove("WBOpenId");
		return c;
	}

	static JSONObject msg(boolean ok, String message) {
		JSONObject m = new JSONObject(true);
		m.put("State", ok);
		m.put("Message", message);
		return m;
	}

	/** 注册类的答复（Gson 读 state 字符串） */
	static JSONObject state(boolean ok, String message) {
		JSONObject m = new JSONObject(true);
		m.put("state", String.valueOf(ok));
		m.put("Message", message);
		return m;
	}

	// ---------- 发布、修改、删除 ----------

	static Object save(String table, String alias, P p) {
		String id = p.v("identifier");
		if (p.v("thestate").equals("-1")) {
			return delete(id);
		}
		if (!p.v("userid").isEmpty() && Store.find("users", p.v("userid")) == null) {
			return msg(false, "用户不存在");
		}
		JSONObject r;
		if (id.isEmpty()) {
			r = new JSONObject(true);
			r.put("Identifier", Store.newId());
			r.put("ReleaseTime", Store.now(0));
			if (table.equals("goods") || table.equals("cars")) {
				r.put("BeginTime", Store.now(0));
				r.put("EndTime", Store.now(30));
			}
		} else if ((r = Store.find(table, id)) == null) {
			return msg(false, "信息不存在");
		}
		Map<String, String> fields = new HashMap<String, String>();
		for (JSONObject x : Store.table(table)) {
			for (String k : x.keySet()) {
				fields.put(k.toLowerCase(), k);
			}
		}
		Map<String, String> names = new HashMap<String, String>();
		for (String a : ("userid=User_Id x=MapX y=MapY " + alias).trim().split(" ")) {
			String[] kv = a.split("=");
			names.put(kv[0], fields.containsKey(kv[1].toLowerCase()) ? fields.get(kv[1].toLowerCase()) : kv[1]);
		}
		for (Map.Entry<String, String> e : p.entrySet()) {
			String f = names.containsKey(e.getKey()) ? names.get(e.getKey()) : fields.get(e.getKey());
			if (f == null || f.equals("Identifier") || e.getValue().isEmpty()) {
				continue;
			}
			Object sample = null;
			for (JSONObject x : Store.table(table)) {
				if (sample == null) {
					sample = x.get(f);
				}
			}
			if (sample instanceof Number) {
				if (Store.isNum(e.getValue())) {
					r.put(f, Store.toInt(e.getValue()));
				}
			} else {
				r.put(f, e.getValue());
			}
		}
		// 联系人：选的联系人，否则填写的，否则发布人自己
		JSONObject c = Store.find("contacts", p.v("personid")), u = Store.find("users", p.v("userid"));
		if (c != null) {
			r.put("Person", c.getString("Compellation"));
			r.put("PersonTel", c.getString("MobilePhone"));
		} else if (!p.v("customperson").isEmpty()) {
			r.put("Person", p.v("customperson"));
			r.put("PersonTel", p.v("custompersontel"));
		} else if (u != null && r.get("Person") == null) {
			r.put("Person", u.getString("Compellation"));
			r.put("PersonTel", u.getString("MobilePhone"));
		}
		for (String f : new String[] { "Person", "PersonTel", "CompanyName" }) {
			if (r.get(f) == null) {
				r.put(f, "");
			}
		}
		// 专线页用地区滚轮选出发地和目的地：送来 CountyId/CountyId2，sendRegion/receiveRegion 为 0
		if (table.equals("ways")) {
			r.put("SendRegion", Store.toInt(r.get("SendRegion")) != 0 ? r.get("SendRegion") : Store.toInt(p.v("countyid")));
			r.put("ReceiveRegion", Store.toInt(r.get("ReceiveRegion")) != 0 ? r.get("ReceiveRegion") : Store.toInt(p.v("countyid2")));
		}
		Store.derive(table, r);
		// 新专线按出发地和目的地命名，同种子数据：唐山路北区—东城区专线（两地没选全时不命名）
		if (table.equals("ways") && r.get("NameCHN") == null && r.get("SendRegionName") != null && r.get("ReceiveRegionName") != null) {
			String city = Store.dictName("areas", Store.parentArea(Store.toInt(r.get("SendRegion"))));
			r.put("NameCHN", (city == null ? "" : city.replace("市", "")) + r.getString("SendRegionName") + "—" + r.getString("ReceiveRegionName") + "专线");
		}
		if (r.get("NameCHN") == null) {
			r.put("NameCHN", r.get("GoodsTypeN") != null ? r.get("GoodsTypeN") : "");
		}
		if (id.isEmpty()) {
			Store.table(table).add(0, r);
			return msg(true, "发布成功");
		}
		return msg(true, "修改成功");
	}

	/** 按编号删一条信息：编号在各信息表里不重复，先查路径的表，再查其余的表 */
	static Object delete(String id) {
		for (String[] t : Store.TYPES) {
			JSONObject r = Store.find(t[1], id);
			if (r != null) {
				Store.table(t[1]).remove(r);
				return msg(true, "删除成功");
			}
		}
		return msg(false, "信息不存在");
	}

	// ---------- 账号 ----------

	static JSONObject user(String name) {
		for (JSONObject u : Store.table("users")) {
			if (name.equals(u.getString("UserName"))) {
				return u;
			}
		}
		return null;
	}

	static Object login(P p) {
		JSONObject u = user(p.v("username"));
		if (u == null || !u.getString("Password").equals(p.v("password"))) {
			return "false";
		}
		return pub(u);
	}

	static JSONObject newUser(String name, String pwd, String userType) {
		JSONObject u = new JSONObject(true);
		u.put("Identifier", Store.newId());
		u.put("UserName", name);
		u.put("Password", pwd);
		u.put("UserType", Store.toInt(userType));
		u.put("Memberlevel", 1);
		u.put("LogisticsType", 0);
		u.put("Company", "");
		u.put("Compellation", name);
		u.put("Telephone", "");
		u.put("MobilePhone", "");
		u.put("Address", "");
		u.put("CreateDate", Store.now(0));
		u.put("PostDate", Store.now(0));
		Store.table("users").add(u);
		return u;
	}

	/** SaveUser：带 userId 改资料，否则注册（个人 usertype 1，企业 2） */
	static Object saveUser(P p, String userType) {
		JSONObject u;
		if (!p.v("userid").isEmpty()) {
			if ((u = Store.find("users", p.v("userid"))) == null) {
				return state(false, "用户不存在");
			}
		} else if (p.v("username").isEmpty() || p.v("password").isEmpty()) {
			return state(false, "用户名和密码不能为空");
		} else if (user(p.v("username")) != null) {
			return state(false, "用户名已存在");
		} else {
			u = newUser(p.v("username"), p.v("password"), p.v("usertype").isEmpty() ? userType : p.v("usertype"));
			if (!p.v("areaid").isEmpty()) {
				u.put("AreaID", Store.toInt(p.v("areaid")));
			}
		}
		for (String f : new String[] { "Compellation", "Telephone", "MobilePhone", "Address", "Company", "Email" }) {
			if (!p.v(f.toLowerCase()).isEmpty()) {
				u.put(f, p.v(f.toLowerCase()));
			}
		}
		Store.derive("users", u);
		return state(true, p.v("userid").isEmpty() ? "注册成功" : "修改成功");
	}

	static Object savePwd(P p) {
		JSONObject u = Store.find("users", p.v("userid"));
		if (u == null || !u.getString("Password").equals(p.v("oldpwd"))) {
			return msg(false, "原密码不正确");
		}
		if (p.v("newpwd").isEmpty()) {
			return msg(false, "新密码不能为空");
		}
		u.put("Password", p.v("newpwd"));
		return msg(true, "密码修改成功");
	}

	/** 第三方账号：带 phone 参数是新注册并绑定（未注册页），否则绑定已有账号（已注册页） */
	static Object saveUserQQ(P p, String key) {
		String name = p.v("nickname"), pwd = p.v("psw");
		if (p.v("openid").isEmpty() || name.isEmpty() || pwd.isEmpty()) {
			return msg(false, "用户名和密码不能为空");
		}
		JSONObject u = user(name);
		if (p.containsKey("phone")) {
			if (u != null) {
				return msg(false, "用户名已存在");
			}
			u = newUser(name, pwd, "1");
			u.put("MobilePhone", p.v("phone"));
			u.put("LogoFilePath", p.v("iconimage"));
		} else if (u == null || !u.getString("Password").equals(pwd)) {
			return msg(false, "用户名或密码错误");
		}
		u.put(key, p.v("openid"));
		return msg(true, "绑定成功");
	}

	// ---------- 收藏和圈子 ----------

	static Object collect(P p) {
		String[] t = Store.type(p.v("logisticstype"));
		JSONObject rec = t == null ? null : Store.find(t[1], p.v("logisticsid"));
		if (rec == null || Store.find("users", p.v("userid")) == null) {
			return msg(false, "信息不存在或未登录");
		}
		for (JSONObject c : Store.table("collections")) {
			if (c.getString("UserId").equals(p.v("userid")) && c.getString("LogisticsType").equals(t[0])
					&& c.getString("LogisticsId").equals(p.v("logisticsid")) && c.getString("savetype").equals(p.v("savetype"))) {
				return msg(false, "已经添加过了");
			}
		}
		JSONObject c = new JSONObject(true);
		c.put("Identifier", Store.newId());
		c.put("UserId", Store.toInt(p.v("userid")));
		c.put("LogisticsType", Store.toInt(t[0]));
		c.put("LogisticsId", Store.toInt(p.v("logisticsid")));
		c.put("savetype", Store.toInt(p.v("savetype")));
		Store.table("collections").add(c);
		return msg(true, "添加成功");
	}

	/** 收藏（savetype 2）和圈子（1）：记录本身的字段加上概要，Identifier 是收藏的编号 */
	static Object collections(P p) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject c : Store.table("collections")) {
			String[] t = Store.type(c.getString("LogisticsType"));
			JSONObject r = Store.find(t[1], c.get("LogisticsId"));
			if (r == null || !c.getString("UserId").equals(p.v("userid"))
					|| !p.v("savetype").isEmpty() && !c.getString("savetype").equals(p.v("savetype"))) {
				continue;
			}
			JSONObject g = pub(r);
			g.putAll(Store.summary(t, r));
			g.put("Identifier", c.get("Identifier"));
			g.put("LogisticsId", c.getString("LogisticsId"));
			g.put("UserId", c.getString("UserId"));
			out.add(g);
		}
		return Store.page(out, p);
	}

	static Object uncollect(P p) {
		JSONObject c = Store.find("collections", p.v("identifier"));
		if (c == null || !p.v("userid").isEmpty() && !c.getString("UserId").equals(p.v("userid"))) {
			return state(false, "记录不存在");
		}
		Store.table("collections").remove(c);
		return state(true, "删除成功");
	}

	// ---------- 各信息表的合并 ----------

	static List<JSONObject> all(P p) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (String[] t : Store.TYPES) {
			for (JSONObject r : Store.table(t[1])) {
				out.add(Store.summary(t, r));
			}
		}
		return Store.filter(out, p, "NameCHN Company Address", "userid=User_Id logisticstype=LogisticsType");
	}

	static Object searchList(P p) {
		List<JSONObject> out = all(p);
		out.sort((a, b) -> String.valueOf(b.get("ReleaseTime")).compareTo(String.valueOf(a.get("ReleaseTime"))));
		return Store.page(out, p);
	}

	static Object numType(P p) {
		P q = new P();
		q.put("userid", p.v("userid").isEmpty() ? "-" : p.v("userid"));
		StringBuilder sb = new StringBuilder();
		for (String[] t : Store.TYPES) {
			q.put("logisticstype", t[0]);
			if (!all(q).isEmpty()) {
				sb.append(t[0]).append(',');
			}
		}
		JSONObject o = new JSONObject();
		o.put("type", sb.toString());
		return o;
	}

	/** 附近的点：mtype 是地图上的类别（26 为全部），mMapx/mMapy 是经纬度，半度以内 */
	static Object mapPoints(P p) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (String[] t : Store.TYPES) {
			if (t[7].isEmpty() || !p.v("mtype").equals("26") && !p.v("mtype").equals(t[7])) {
				continue;
			}
			for (JSONObject r : Store.table(t[1])) {
				Object x = Store.first(r, "MapX", "PixelX"), y = Store.first(r, "MapY", "PixelY");
				if (!Store.isNum(x) || !Store.isNum(y) || Store.isNum(p.v("mmapx")) && Store.isNum(p.v("mmapy"))
						&& (Math.abs(Store.toDouble(x) - Store.toDouble(p.v("mmapx"))) > 0.5 || Math.abs(Store.toDouble(y) - Store.toDouble(p.v("mmapy"))) > 0.5)) {
					continue;
				}
				JSONObject h = new JSONObject(true);
				h.put("Identifier", String.valueOf(r.get("Identifier")));
				h.put("User_Id", Store.toInt(Store.first(r, "User_Id", "User_ID")));
				h.put("MName", Store.first(r, "NameCHN", "Company"));
				h.put("MType", Integer.parseInt(t[7]));
				h.put("MAddress", Store.first(r, t[4].split(" ")));
				h.put("MMapx", Store.toDouble(x));
				h.put("MMapy", Store.toDouble(y));
				out.add(h);
			}
		}
		return out;
	}

	/** 唐山市的各区县 */
	static Object newAreas() {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject a : Store.table("areas")) {
			if (a.getIntValue("ParentAreaID") == 401) {
				JSONObject n = new JSONObject(true);
				n.put("Id", a.get("Identifier"));
				n.put("Name", a.get("AreaName"));
				out.add(n);
			}
		}
		return out;
	}

	// ---------- 专家、留言、反馈、上传 ----------

	static Object onlineExperts() {
		StringBuilder sb = new StringBuilder();
		for (JSONObject e : Store.table("experts")) {
			if ("1".equals(e.getString("TheState"))) {
				sb.append(e.getString("RealName")).append(',');
			}
		}
		return sb.toString();
	}

	static Object sentBack(P p) {
		if (p.v("title").isEmpty() || p.v("content").isEmpty()) {
			return msg(false, "标题和内容不能为空");
		}
		JSONObject m = new JSONObject(true);
		m.put("Identifier", Store.newId());
		m.put("Title", p.v("title"));
		m.put("Content", p.v("content"));
		m.put("Senter", p.v("senter"));
		m.put("SentTelephone", p.v("telphone"));
		m.put("SentCompany", p.v("company"));
		m.put("SentDate", Store.now(0).replace(' ', 'T'));
		m.put("replyer", p.v("replyer"));
		m.put("TheState", "0");
		Store.table("messages").add(0, m);
		return msg(true, "提交成功");
	}

	static Object replyBack(P p) {
		JSONObject m = Store.find("messages", p.v("senterid"));
		if (m == null || p.v("content").isEmpty()) {
			return msg(false, "留言不存在或回复为空");
		}
		JSONObject r = new JSONObject(true);
		r.put("Identifier", Store.newId());
		r.put("SenterId", p.v("senterid"));
		r.put("Senter", m.get("Senter"));
		r.put("Title", m.get("Title"));
		r.put("replyer", p.v("replyer"));
		r.put("replyContent", p.v("content"));
		r.put("replyDate", Store.now(0));
		r.put("TheState", "1");
		Store.table("replies").add(r);
		m.put("TheState", "1");
		return msg(true, "回复成功");
	}

	static Object feedBack(P p) {
		JSONObject f = new JSONObject(true);
		f.put("Identifier", Store.newId());
		for (String k : new String[] { "userid", "sourcetype", "feedtype", "audio", "Name", "Telphone" }) {
			f.put(k, p.v(k.toLowerCase()));
		}
		f.put("ReleaseTime", Store.now(0));
		Store.table("feedback").add(f);
		return msg(true, "发布成功");
	}

	static Object upload(P p, String key, String ext) {
		if (!p.containsKey("@file")) {
			return msg(false, "没有收到文件");
		}
		String fn = p.v("@filename"), name = key + Store.newId() + (fn.contains(".") ? fn.substring(fn.lastIndexOf('.')) : ext);
		Store.uploads.put(name.toLowerCase(), p.get("@file").getBytes(StandardCharsets.ISO_8859_1));
		JSONObject m = msg(true, "上传成功");
		m.put(key, name);
		return m;
	}

	// ---------- 网页 ----------

	static String page(String title, String body) {
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
	}

	static String mapsPage() {
		StringBuilder sb = new StringBuilder();
		for (String[] t : Store.TYPES) {
			sb.append("<h4>").append(t[3]).append("</h4><ul>");
			for (JSONObject r : Store.table(t[1])) {
				Object x = Store.first(r, "MapX", "PixelX"), y = Store.first(r, "MapY", "PixelY");
				sb.append("<li>").append(Store.first(r, "NameCHN", "Company")).append("：").append(Store.first(r, t[4].split(" ")))
						.append(x == null ? "" : "（" + x + ", " + y + "）").append("</li>");
			}
			sb.append("</ul>");
		}
		return page("物流地图", sb.toString());
	}

	static String statsPage() {
		StringBuilder sb = new StringBuilder("<table border=\"1\"><tr><th>类别</th><th>条数</th></tr>");
		for (String[] t : Store.TYPES) {
			sb.append("<tr><td>").append(t[3]).append("</td><td>").append(Store.table(t[1]).size()).append("</td></tr>");
		}
		sb.append("<tr><td>注册企业</td><td>").append(Store.table("users").size()).append("</td></tr></table>");
		return page("物流统计", sb.toString());
	}
}
