// 代替外部 MobileAPI 后台的数据库：各表从 data 目录的 JSON 文件读入（字段名与 com.brirelix.entity 的字段一致），上传的文件留在内存
package mobileapi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Load rebuilds everything from the data directory (set by the mobileapi.data property): each
 * top-level key of every .json file becomes a table, except "version"; it records the highest
 * Identifier so newId continues after it, collects dictionary names, then fills each row's name
 * fields from its code fields using the DERIVE specs, so calling it again drops uploads and rows
 * added since. Until load has run, table answers a missing table by creating it empty. Lookups,
 * filter with its compact parameter spec, page and summary then work on these shared in-memory
 * rows, with a TYPES entry giving each kind's table and field names.
 */
class Store {
	// 信息类别：LogisticsType, 表, 列表路径, 名称, 地址字段（取第一个有值的）, 地区字段, 地区名字段, 地图上的类别（getMapPoint 的 MType）
	static final String[][] TYPES = {
		{ "2", "houses", "warehouselist", "仓储联盟", "WHAddress", "WHRegion", "RegionName", "3" },
		{ "3", "gives", "distributioncenterlist", "配送中心", "DCAddress", "DCRegion", "DCRegionName", "" },
		{ "4", "express", "expressstationlist", "快递网点", "ESAddress", "ESRegion", "ESRegionName", "4" },
		{ "5", "moneys", "logisticsfinancelist", "物流金融", "LFAddress", "LFRegion", "LFRegionName", "5" },
		{ "6", "parks", "logisticsparklist", "物流园区", "LPAddress", "LPRegion", "LPRegionName", "" },
		{ "7", "stations", "distributionstationlist", "配货站点", "Address", "AreaID", "DistrictName", "2" },
		{ "8", "goods", "wlgoodssourceinfolist", "货源信息", "SendAddress", "SendRegion", "SendRegionName", "8" },
		{ "9", "cars", "searchwlvehiclesourceinfo", "车源信息", "DepartureAddress", "DepartureRegion", "DepartureRegionName", "9" },
		{ "10", "ways", "logisticsrailwaylist", "物流专线", "DSAddress SendAddress", "SendRegion", "SendRegionName", "10" },
	};

	// 由编号补出名称：名称字段=编号字段:字典表（^ 取上一级地区）
	static final Map<String, String> DERIVE = new HashMap<String, String>();
	static {
		DERIVE.put("houses", "RegionName=WHRegion:areas TypeName=WHType:DictWarehouseTypeClass UnitName=UnitType:DictPriceUnit ValidityDayName=ValidityDay:isLongTime");
		DERIVE.put("gives", "DCRegionName=DCRegion:areas ServerTypeName=ServerType:DictServerType");
		DERIVE.put("express", "ESRegionName=ESRegion:areas ESCompanyName=ESCompany:DictExpressCompany");
		DERIVE.put("moneys", "LFRegionName=LFRegion:areas FinanceTypeName=FinanceType:DictFinaceType TheFinanceTypeName=TheFinanceType:DictFinaceComType");
		DERIVE.put("parks", "LPRegionName=LPRegion:areas DistrictName=LPRegion:areas");
		DERIVE.put("stations", "AreaName=AreaID:areas DistrictName=AreaID:areas CityName=AreaID:^areas");
		DERIVE.put("goods", "SendRegionName=SendRegion:areas ReceiveRegionName=ReceiveRegion:areas VehicleTypeName=RequirementVehicleType:DictVehicleType GoodsTypeN=GoodsType:DictGoodsType UnitName=UnitType:DictPriceUnit TransferTypeN=TransferType:PriceType");
		DERIVE.put("cars", "DepartureRegionName=DepartureRegion:areas DestinationRegionName=DestinationRegion:areas VehicleTypeName=VehicleType:DictVehicleType PriceUnitName=PriceUnit:DictPriceUnit PriceTypeName=PriceType:PriceType TransGoodsTypeName=TransGoodsType:TransGoodsType");
		DERIVE.put("ways", "SendRegionName=SendRegion:areas ReceiveRegionName=ReceiveRegion:areas DSRegionName=DSRegion:areas TypeName=DSType:DictLogisticRailwayType PriceUnitName=PriceUnit:DictPriceUnit PriceTypeName=PriceType:PriceType VehicleTypeName=VehicleType:DictVehicleType TransGoodsTypeName=TransGoodsType:TransGoodsType");
		DERIVE.put("terminals", "TdRegionName=TdRegion:areas");
		DERIVE.put("equipment", "SbRegionName=SbRegion:areas");
		DERIVE.put("users", "AreaName=AreaID:areas DistrictName=AreaID:areas CityName=AreaID:^areas");
		DERIVE.put("hzgls", "AreaName=AreaID:areas");
		DERIVE.put("fares", "CityName=cityId:areas DistrictName=countyId:areas CityName2=cityId2:areas DistrictName2=countyId2:areas");
	}

	// 字典表的名称字段
	static final String[][] DICTS = { { "areas", "AreaName" }, { "DictVehicleType", "VehicleType" }, { "DictGoodsType", "GoodsTypeName" },
		{ "DictPriceUnit", "UnitName" }, { "DictWarehouseTypeClass", "WarehouseType" }, { "DictServerType", "ServerType" },
		{ "DictExpressCompany", "ExpressCompany" }, { "DictFinaceType", "FinanceType" }, { "DictFinaceComType", "FinaceType" },
		{ "DictLogisticRailwayType", "LogisticsRailwayType" }, { "isLongTime", "Name" }, { "PriceType", "Name" }, { "TransGoodsType", "Name" } };

	static Map<String, List<JSONObject>> tables = new HashMap<String, List<JSONObject>>();
	static JSONObject version;
	static Map<String, byte[]> uploads = new HashMap<String, byte[]>();
	static Set<String> names = new HashSet<String>(); // 字典里的名称：只有认得的名称才按名称过滤
	static File dir;
	static int lastId;

	static synchronized void load() {
		dir = new File(System.getProperty("mobileapi.data", "stubs/server/data"));
		tables.clear();
		uploads.clear();
		names.clear();
		lastId = 0;
		File[] files = dir.listFiles();
		if (files == null) {
			throw new IllegalStateException("找不到数据目录 " + dir.getAbsolutePath());
		}
		for (File f : files) {
			if (!f.getName().endsWith(".json")) {
				continue;
			}
			try {
				JSONObject o = JSON.parseObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8), Feature.OrderedField);
				for (String k : o.keySet()) {
					if (k.equals("version")) {
						version = o.getJSONObject(k);
						continue;
					}
					List<JSONObject> rows = new ArrayList<JSONObject>();
					for (Object r : o.getJSONArray(k)) {
						rows.add((JSONObject) r);
						lastId = Math.max(lastId, toInt(((JSONObject) r).get("Identifier")));
					}
					tables.put(k, rows);
				}
			} catch (Exception e) {
				throw new IllegalStateException("数据文件读不了：" + f, e);
			}
		}
		for (String[] d : DICTS) {
			for (JSONObject r : table(d[0])) {
				names.add(r.getString(d[1]));
			}
		}
		for (String t : DERIVE.keySet()) {
			for (JSONObject r : table(t)) {
				derive(t, r);
			}
		}
	}

	static List<JSONObject> table(String name) {
		List<JSONObject> t = tables.get(name);
		if (t == null) {
			tables.put(name, t = new ArrayList<JSONObject>());
		}
		return t;
	}

	static String[] type(String key) {
		for (String[] t : TYPES) {
			if (t[0].equals(key) || t[1].equals(key) || t[2].equals(key)) {
				return t;
			}
		}
		return null;
	}

	static JSONObject find(String table, Object id) {
		String s = String.valueOf(id);
		for (JSONObject r : table(table)) {
			if (s.equals(String.valueOf(r.get("Identifier")))) {
				return r;
			}
		}
		return null;
	}

	static String dictName(String dict, Object id) {
		for (String[] d : DICTS) {
			if (d[0].equals(dict)) {
				for (JSONObject r : table(dict)) {
					Object k = r.containsKey("Identifier") ? r.get("Identifier") : r.get("Id");
					if (String.valueOf(k).equals(String.valueOf(id))) {
						return r.getString(d[1]);
					}
				}
			}
		}
		return null;
	}

	static int parentArea(int id) {
		JSONObject a = find("areas", id);
		return a == null ? 0 : a.getIntValue("ParentAreaID");
	}

	/** 编号 id 的地区或它的上级是否为 v（v 为编号或名称） */
	static boolean inArea(Object id, String v) {
		for (int a = toInt(id), n = 0; a != 0 && n < 5; a = parentArea(a), n++) {
			String name = dictName("areas", a);
			if (v.equals(String.valueOf(a)) || name != null && name.startsWith(v)) {
				return true;
			}
		}
		return false;
	}

	static void derive(String table, JSONObject r) {
		String spec = DERIVE.get(table);
		if (spec == null) {
			return;
		}
		for (String s : spec.split(" ")) {
			String[] a = s.split("[=:]");
			Object id = r.get(a[1]);
			if (id == null) {
				continue;
			}
			String name = a[2].startsWith("^") ? dictName("areas", parentArea(toInt(id))) : dictName(a[2], id);
			if (name != null) {
				r.put(a[0], name);
			}
		}
	}

	/** 按参数筛选：keys 在 keyFields 里找文字；spec 是“参数 运算符 字段”：= 相等（空和 0 不筛），~ 名称包含（不认识的名称不筛），@ 地区含下级，> 不小于，< 不大于，% 同 keys */
	static List<JSONObject> filter(List<JSONObject> rows, MobileApiServer.P p, String keyFields, String spec) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject r : rows) {
			if (match(r, p, keyFields, spec)) {
				out.add(r);
			}
		}
		return out;
	}

	static boolean match(JSONObject r, MobileApiServer.P p, String keyFields, String spec) {
		if (!text(r, keyFields, p.v("keys"))) {
			return false;
		}
		for (String s : spec.split(" ")) {
			if (s.isEmpty()) {
				continue;
			}
			int i = 0;
			while ("=~@<>%".indexOf(s.charAt(i)) < 0) {
				i++;
			}
			char op = s.charAt(i);
			String v = p.v(s.substring(0, i)), f = s.substring(i + 1);
			Object x = r.get(f);
			if (v.isEmpty() || v.equals("不限") || v.equals("全部") || v.equals("0") && (op == '=' || op == '@')) {
				continue;
			}
			if (op == '=' && !same(x, v) || op == '@' && !inArea(x, v) || op == '%' && !text(r, keyFields, v)
					|| op == '~' && names.contains(v) && !String.valueOf(x).contains(v)) {
				return false;
			}
			if ((op == '>' || op == '<') && isNum(v)) {
				if (!isNum(x) || (op == '>' ? toDouble(x) < toDouble(v) : toDouble(x) > toDouble(v))) {
					return false;
				}
			}
		}
		return true;
	}

	static boolean text(JSONObject r, String fields, String v) {
		if (v.isEmpty()) {
			return true;
		}
		for (String f : fields.split(" ")) {
			Object x = r.get(f);
			if (x != null && String.valueOf(x).toLowerCase().contains(v.toLowerCase())) {
				return true;
			}
		}
		return false;
	}

	static boolean same(Object x, String v) {
		return x != null && (String.valueOf(x).equals(v) || isNum(x) && isNum(v) && toDouble(x) == toDouble(v));
	}

	/** 有 page 或 pageSize 参数时分页：page 从 1 起，每页默认 10 条 */
	static List<JSONObject> page(List<JSONObject> rows, MobileApiServer.P p) {
		if (!p.containsKey("page") && !p.containsKey("pagesize")) {
			return rows;
		}
		int size = toInt(p.v("pagesize")), page = Math.max(1, toInt(p.v("page")));
		if (size <= 0) {
			size = 10;
		}
		int from = (int) Math.min((long) (page - 1) * size, rows.size());
		return rows.subList(from, Math.min(from + size, rows.size()));
	}

	static boolean isNum(Object x) {
		try {
			Double.parseDouble(String.valueOf(x).trim());
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	static double toDouble(Object x) {
		return Double.parseDouble(String.valueOf(x).trim());
	}

	static int toInt(Object x) {
		return isNum(x) ? (int) toDouble(x) : 0;
	}

	static Object first(JSONObject r, String... fields) {
		for (String f : fields) {
			if (r.get(f) != null) {
				return r.get(f);
			}
		}
		return null;
	}

	static synchronized int newId() {
		return ++lastId;
	}

	static String now(long plusDays) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + plusDays * 86400000L));
	}

	/** 一条信息的概要（SearchList、收藏、展厅用：Searchs / ShouCangs / ZhanTing / Contact 的字段） */
	static JSONObject summary(String[] t, JSONObject r) {
		JSONObject s = new JSONObject(true);
		s.put("Identifier", r.get("Identifier"));
		s.put("User_Id", first(r, "User_Id", "User_ID"));
		s.put("NameCHN", first(r, "NameCHN", "Company"));
		s.put("Company", first(r, "CompanyName", "Company"));
		s.put("Address", first(r, t[4].split(" ")));
		s.put("AreaID", r.get(t[5]));
		s.put("AreaName", r.get(t[6]));
		s.put("Compellation", first(r, "Person", "Compellation"));
		s.put("MobilePhone", first(r, "PersonTel", "MobilePhone"));
		s.put("Telephone", first(r, "Telephone", "PersonTel"));
		s.put("PersonId", toInt(r.get("PersonId")));
		s.put("ReleaseTime", first(r, "ReleaseTime", "CreateDate"));
		s.put("LogisticsType", Integer.parseInt(t[0]));
		s.put("LogisticsTypeName", t[3]);
		s.put("TheType", t[3]);
		return s;
	}
}
