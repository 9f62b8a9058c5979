/*
 * Shows a profile screen for one user, identified by the "Identifier" intent extra. It has a
 * company block and a list of showroom entries, one per logistics type the user has. onCreate
 * starts GS_Task, which fills the company block, and YZ_Task, which reads which types exist and
 * starts one My_Task per type. My_Task responses accumulate in zhanTings until one entry per type
 * has arrived; only then is the adapter attached. Tapping a row starts a MyTaskN chosen by the
 * row's type, which fetches detail records and opens a detail screen with the first one. The
 * progress dialog is shared: GS_Task creates it, and My_Task or YZ_Task dismisses it.
 */
package com.brirelix.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brirelix.R;
import com.brirelix.entity.Cars;
import com.brirelix.entity.Expresss;
import com.brirelix.entity.Gives;
import com.brirelix.entity.Goods;
import com.brirelix.entity.Gvzs;
import com.brirelix.entity.Houses;
import com.brirelix.entity.Matchs;
import com.brirelix.entity.Moneys;
import com.brirelix.entity.Ways;
import com.brirelix.entity.ZhanTing;

import java.lang.reflect.Type;
import java.util.List;

@SuppressLint("ShowToast")
public class ZhanTingActivity extends Activity {

	/**
	 * Raw "type" value from the validation response: type codes separated by commas, with a
	 * trailing comma that YZ_Task strips.
	 */
	private String type;
	/**
	 * Type codes split from type; its length is how many My_Task responses must arrive before the
	 * list is shown.
	 */
	private String[] types;
	/**
	 * Overwritten just before each list request is built, so after YZ_Task runs it holds the last
	 * type found, not one per request.
	 */
	private int LogisticsType;
	private Button btn;
	private ListView listView;
	/**
	 * Null until the first My_Task response, then grown by addAll with each later response; the
	 * adapter receives this same list object.
	 */
	private List<ZhanTing> zhanTings;
	/**
	 * Starts false and is set by GS_Task; YZ_Task reads whatever value it has when YZ_Task's own
	 * result arrives.
	 */
	private boolean hasGSInfo;

	/**
	 * The user Identifier is appended in onCreate before the request is started.
	 */
	private String YZ_url = "http://www.wuliu.example/MobileAPI/getnumtype?userid="; // 验证有哪些展厅
	private String GS_url = "http://www.wuliu.example/MobileAPI/SearchUserInfo?Identifier=";
	private String Identifier;
	/**
	 * This initializer runs when the object is constructed, before onCreate assigns Identifier.
	 * YZ_Task rebuilds the string with the real Identifier and type before every request, so this
	 * initial value is never sent.
	 */
	private String List_url = "http://www.wuliu.example/MobileAPI/SearchList?pageSize=1&userId="
			+ Identifier + "&LogisticsType=" + LogisticsType;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhanting);

		Intent intent = this.getIntent();
		// If the extra is absent, Identifier is null and string concatenation puts the text "null"
		// into every request URL.
		Identifier = intent.getStringExtra("Identifier");

		listView = (ListView) findViewById(R.id.listView);
		listView.setDividerHeight(0);

		name = (TextView) findViewById(R.id.textView2);
		diqu = (TextView) findViewById(R.id.diqu);
		address = (TextView) findViewById(R.id.address);
		webView = (WebView) findViewById(R.id.textView1);
		person = (TextView) findViewById(R.id.person);
		phnoe = (TextView) findViewById(R.id.phnoe);
		qq = (TextView) findViewById(R.id.qq);
		// Needed because GS_Task renders the company's HTML description in this WebView.
		webView.getSettings().setJavaScriptEnabled(true);// 启用 JavaScript

		jianjieLayout = (LinearLayout) findViewById(R.id.jianjie);
		jibenxinxiLayout = (LinearLayout) findViewById(R.id.jibenxinxi);
		
		// Order matters: AsyncTask.execute runs onPreExecute synchronously on the main thread, so
		// GS_Task assigns dialog here, before YZ_Task starts. YZ_Task and My_Task later call
		// dialog.dismiss(), so swapping these two calls would let them reach a null dialog.
		new GS_Task().execute(GS_url + Identifier);
		new YZ_Task().execute(YZ_url + Identifier);

		btn = (Button) findViewById(R.id.head_left);
		// The switch only handles the header back button, which closes this screen.
		btn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				switch (view.getId()) {
				case R.id.head_left:
					finish();
					break;

				}
			}

		});

	}

	// 解析展厅列表的 Json
	public List<ZhanTing> parseUserFromJson(String jsonData) {
		// The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
		// builds ZhanTing objects rather than untyped maps.
		Type listType = new TypeToken<List<ZhanTing>>() {
		}.getType();
		Gson gson = new Gson();
		List<ZhanTing> users = gson.fromJson(jsonData, listType);
		return users;
	}
	
	/**
	 * parse2 through parse10 repeat parseUserFromJson for each detail entity type; each is used
	 * only by the MyTaskN with the matching number.
	 */
	public List<Houses> parse2(String jsonData) {
		Type listType = new TypeToken<List<Houses>>() {
		}.getType();
		Gson gson = new Gson();
		List<Houses> users = gson.fromJson(jsonData, listType);
		return users;
	}

	public List<Gives> parse3(String jsonData) {
		Type listType = new TypeToken<List<Gives>>() {
		}.getType();
		Gson gson = new Gson();
		List<Gives> users = gson.fromJson(jsonData, listType);
		return users;
	}
	public List<Expresss> parse4(String jsonData) {
		Type listType = new TypeToken<List<Expresss>>() {
		}.getType();
		Gson gson = new Gson();
		List<Expresss> users = gson.fromJson(jsonData, listType);
		return users;
	}
	public List<Moneys> parse5(String jsonData) {
		Type listType = new TypeToken<List<Moneys>>() {
		}.getType();
		Gson gson = new Gson();
		List<Moneys> users = gson.fromJson(jsonData, listType);
		return users;
	}
	public List<Gvzs> parse6(String jsonData) {
		Type listType = new TypeToken<List<Gvzs>>() {
		}.getType();
		Gson gson = new Gson();
		List<Gvzs> users = gson.fromJson(jsonData, listType);
		return users;
	}
	public List<Matchs> parse7(String jsonData) {
		Type listType = new TypeToken<List<Matchs>>() {
		}.getType();
		Gson gson = new Gson();
		List<Matchs> users = gson.fromJson(jsonData, listType);
		return users;
	}
	public List<Goods> parse8(String jsonData) {
		Type listType = new TypeToken<List<Goods>>() {
		}.getType();
		Gson gson = new Gson();
		List<Goods> users = gson.fromJson(jsonData, listType);
		return users;
	}
	public List<Cars> parse9(String jsonData) {
		Type listType = new TypeToken<List<Cars>>() {
		}.getType();
		Gson gson = new Gson();
		List<Cars> users = gson.fromJson(jsonData, listType);
		return users;
	}
	public List<Ways> parse10(String jsonData) {
		Type listType = new TypeToken<List<Ways>>() {
		}.getType();
		Gson gson = new Gson();
		List<Ways> users = gson.fromJson(jsonData, listType);
		return users;
	}
	/**
	 * Created in GS_Task.onPreExecute and dismissed by whichever task finishes the loading; it is
	 * shared across all of them.
	 */
	private ProgressDialog dialog;
	/**
	 * Fetches one page (pageSize=1) of showroom entries for a single type and merges it into
	 * zhanTings.
	 */
	class My_Task extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... params) {
			System.out.println(params[0]);
			return NearbyActivity3.getHttpData(params[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			// Every response dismisses the dialog, so the first list response to arrive hides it
			// even while others are still pending.
			dialog.dismiss();
			if (result != null) {
				System.out.println("列表：" + result);
				// The first response creates the list; later ones append, so entries appear in
				// arrival order, not in type order.
				if (zhanTings == null) {
					zhanTings = parseUserFromJson(result);
				} else {
					zhanTings.addAll(parseUserFromJson(result));
				}
				
				// Completion test: with types ["2","5"], the list appears only once the
				// accumulated count reaches exactly 2. A response with zero or several entries
				// shifts the count, so the list appears only when the total matches the number of
				// types exactly.
				if (zhanTings.size() == types.length) {
					System.out.println("加载完成" + zhanTings.size());
					listView.setAdapter(new MyAdapter(zhanTings,
							ZhanTingActivity.this));
					MyShoucang.setListViewHeightBasedOnChildren(listView);
					// Dispatches on the tapped entry's LogisticsType string ("2" to "10"); each
					// branch requests that entry's detail records by its Identifier. Any other
					// value does nothing.
					listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							if (zhanTings.get(position).getLogisticsType()
									.equals("2")) {
								new MyTask2().execute("http://www.wuliu.example/MobileAPI/WarehouseList?"
										+ "Identifier="
										+ zhanTings.get(position)
												.getIdentifier());
							} else if (zhanTings.get(position)
									.getLogisticsType().equals("3")) {
								new MyTask3().execute("http://www.wuliu.example/MobileAPI/DistributionCenterList?"
										+ "Identifier="
										+ zhanTings.get(position)
												.getIdentifier());
							} else if (zhanTings.get(position)
									.getLogisticsType().equals("4")) {
								new MyTask4().execute("http://www.wuliu.example/MobileAPI/ExpressStationList?"
										+ "Identifier="
										+ zhanTings.get(position)
												.getIdentifier());
							} else if (zhanTings.get(position)
									.getLogisticsType().equals("5")) {
								new MyTask5().execute("http://www.wuliu.example/MobileAPI/LogisticsFinanceList?"
										+ "Identifier="
										+ zhanTings.get(position)
												.getIdentifier());
							} else if (zhanTings.get(position)
									.getLogisticsType().equals("6")) {
								new MyTask6().execute("http://www.wuliu.example/MobileAPI/LogisticsParkList?"
										+ "Identifier="
										+ zhanTings.get(position)
												.getIdentifier());
							} else if (zhanTings.get(position)
									.getLogisticsType().equals("7")) {
								new MyTask7().execute("http://www.wuliu.example/MobileAPI/DistributionStationList?"
										+ "Identifier="
										+ zhanTings.get(position)
												.getIdentifier());
							} else if (zhanTings.get(position)
									.getLogisticsType().equals("8")) {
								new MyTask8().execute("http://www.wuliu.example/MobileAPI/WlGoodsSourceInfoList?"
										+ "Identifier="
										+ zhanTings.get(position)
												.getIdentifier());
							} else if (zhanTings.get(position)
									.getLogisticsType().equals("9")) {
								new MyTask9().execute("http://www.wuliu.example/MobileAPI/SearchWlVehicleSourceInfo?"
										+ "Identifier="
										+ zhanTings.get(position)
												.getIdentifier());
							} else if (zhanTings.get(position)
									.getLogisticsType().equals("10")) {
								new MyTask10().execute("http://www.wuliu.example/MobileAPI/LogisticsRailwayList?"
										+ "Identifier="
										+ zhanTings.get(position)
												.getIdentifier());
							}

						}
					});
				}
			} else {
				// A null body from getHttpData is reported as a network error, and nothing is
				// added to zhanTings.
				Toast.makeText(ZhanTingActivity.this,
						"网络连接错误，请稍后重试！", Toast.LENGTH_LONG).show();
			}
			super.onPostExecute(result);
		}
	}


	/**
	 * Renders ZhanTing entries as rows; it keeps its own reference to the list it was given.
	 */
	class MyAdapter extends BaseAdapter {
		List<ZhanTing> zhanTings;
		LayoutInflater inflater;

		public MyAdapter(List<ZhanTing> persons, Context context) {
			this.zhanTings = persons;
			inflater = LayoutInflater.from(context);
		}
		
		public int getCount() {
			return zhanTings.size();
		}

		public Object getItem(int position) {
			return zhanTings.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView,
		         ViewGroup parent) {
			// Recycled row views are reused, so every field set below overwrites whatever the
			// previous row left there.
			View v = convertView;
			if (v == null) {
				v = inflater.inflate(R.layout.zhanting_item, null);
			}
			TextView leixing = (TextView) v.findViewById(R.id.leixing);
			TextView name = (TextView) v.findViewById(R.id.name);
			TextView address = (TextView) v.findViewById(R.id.address);
			TextView person = (TextView) v.findViewById(R.id.person);
			TextView phone = (TextView) v.findViewById(R.id.phone);
			LinearLayout linearLayout1 = (LinearLayout) v
					.findViewById(R.id.linearLayout1);
			linearLayout1.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					if (zhanTings.get(position).getLogisticsType().equals("2")) {
						
					}else if (zhanTings.get(position).getLogisticsType().equals("3")) {
						
					}else if (zhanTings.get(position).getLogisticsType().equals("4")) {
						
					}else if (zhanTings.get(position).getLogisticsType().equals("5")) {
						
					}else if (zhanTings.get(position).getLogisticsType().equals("6")) {
						
					}else if (zhanTings.get(position).getLogisticsType().equals("7")) {
						
					}else if (zhanTings.get(position).getLogisticsType().equals("8")) {
						
					}else if (zhanTings.get(position).getLogisticsType().equals("9")) {
						
					}else if (zhanTings.get(position).getLogisticsType().equals("10")) {
						
					}
				}
			});
			// Type "10" entries show NameCHN as their title; every other type shows Company.
			if (zhanTings.get(position).getLogisticsType().equals("10")) {
				name.setText(zhanTings.get(position).getNameCHN());
			}else {
				name.setText(zhanTings.get(position).getCompany());
			}
			address.setText(zhanTings.get(position).getAddress());
			person.setText(zhanTings.get(position).getCompellation());
			
			// 未登录时只显示号码前 7 位
			if (LoginActivity.ISLOGIN) {
				// When logged in, the full Telephone is shown unless it is blank by isEmpty, in
				// which case the full MobilePhone is shown.
				if (isEmpty(zhanTings.get(position).getTelephone())) {
					phone.setText(zhanTings.get(position).getMobilePhone());
				}else {
					phone.setText(zhanTings.get(position).getTelephone());
				}
			}else {
				// When not logged in, only the first seven characters are kept and "****" is
				// added: "12345678901" becomes "1234567****". Values of seven characters or fewer
				// leave the TextView's text unchanged.
				if (isEmpty(zhanTings.get(position).getTelephone())) {
					// MobilePhone is null-checked here, while the Telephone branch below relies on
					// isEmpty having already ruled out null.
					if (zhanTings.get(position).getMobilePhone() != null && zhanTings.get(position).getMobilePhone().length() > 7) {
						String telNum=zhanTings.get(position).getMobilePhone().substring(0, 7)+"****";
						System.out.println("$$$$$$"+telNum);
						phone.setText(telNum);
					}
				}else {
					if (zhanTings.get(position).getTelephone().length() > 7) {
						String telNum=zhanTings.get(position).getTelephone().substring(0, 7)+"****";
						System.out.println("$$$$$$"+telNum);
						phone.setText(telNum);
					}
				}
			}
			
			// Each type code from 2 to 10 maps to a fixed label, matching the branches in the
			// item-click dispatcher.
			if (zhanTings.get(position).getLogisticsType().equals("2")) {
				leixing.setText("仓储联盟");
			}else if (zhanTings.get(position).getLogisticsType().equals("3")) {
				leixing.setText("配送中心");
			}else if (zhanTings.get(position).getLogisticsType().equals("4")) {
				leixing.setText("快递网点");
			}else if (zhanTings.get(position).getLogisticsType().equals("5")) {
				leixing.setText("物流金融");
			}else if (zhanTings.get(position).getLogisticsType().equals("6")) {
				leixing.setText("物流园区");
			}else if (zhanTings.get(position).getLogisticsType().equals("7")) {
				leixing.setText("配货站点");
			}else if (zhanTings.get(position).getLogisticsType().equals("8")) {
				leixing.setText("货源信息");
			}else if (zhanTings.get(position).getLogisticsType().equals("9")) {
				leixing.setText("车源信息");
			}else if (zhanTings.get(position).getLogisticsType().equals("10")) {
				leixing.setText("物流专线");
			}

			return v;
		}
		
		/**
		 * Treats null, "", or a string of only spaces, tabs, CR and LF as empty: " \t" gives true,
		 * " a" gives false. Other whitespace, such as non-breaking spaces, counts as content.
		 */
		public boolean isEmpty(String string) {
			boolean returnValue = true;
			if (string == null || "".equals(string)) {
				return returnValue;
			}
			for (int i = 0; i < string.length(); ++i) {
				char c = string.charAt(i);
				if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
					returnValue = false;
					break;
				}
			}
			return returnValue;
		}

	}
	
	/**
	 * Asks the server which showroom types the user has and starts one My_Task for each type
	 * found.
	 */
	class YZ_Task extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... params) {
			System.out.println(params[0]);
			return NearbyActivity3.getHttpData(params[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			if (result != null) {
				System.out.println("验证：" + result);
				// Read with fastjson; a response without a "type" key makes type null, and the
				// indexOf call below then throws.
				type = JSON.parseObject(result).getString("type");

				// The comma test decides whether any types exist. For "2,5," the last character is
				// dropped to give "2,5", which splits into ["2","5"]. A value with no comma at all
				// takes the else branch.
				if (type.indexOf(",") != -1) {
					// 去掉末尾逗号后拆成数组
					types = type.substring(0, type.length() - 1).split(",");
					// 仓储联盟
					if (type.indexOf("2") != -1) {
						// These checks are independent substring searches on the raw string, so
						// several can fire and their My_Tasks run side by side. Each URL is built
						// before execute, so overwriting LogisticsType in the next check does not
						// change a request already started.
						LogisticsType = 2;
						List_url = "http://www.wuliu.example/MobileAPI/SearchList?pageSize=1&userId="
								+ Identifier + "&LogisticsType=" + LogisticsType;
						new My_Task().execute(List_url);
					}
					// 配送中心
					if (type.indexOf("3") != -1) {
						LogisticsType = 3;
						List_url = "http://www.wuliu.example/MobileAPI/SearchList?pageSize=1&userId="
								+ Identifier + "&LogisticsType=" + LogisticsType;
						new My_Task().execute(List_url);
					}
					// 快递网点
					if (type.indexOf("4") != -1) {
						LogisticsType = 4;
						List_url = "http://www.wuliu.example/MobileAPI/SearchList?pageSize=1&userId="
								+ Identifier + "&LogisticsType=" + LogisticsType;
						new My_Task().execute(List_url);
					}
					// 物流金融
					if (type.indexOf("5") != -1) {
						LogisticsType = 5;
						List_url = "http://www.wuliu.example/MobileAPI/SearchList?pageSize=1&userId="
								+ Identifier + "&LogisticsType=" + LogisticsType;
						new My_Task().execute(List_url);
					}
					// wuliu yuanchu
					if (type.indexOf("6") != -1) {
						LogisticsType = 6;
						List_url = "http://www.wuliu.example/MobileAPI/SearchList?pageSize=1&userId="
								+ Identifier + "&LogisticsType=" + LogisticsType;
						new My_Task().execute(List_url);
					}
					// peihuo zhandian
					if (type.indexOf("7") != -1) {
						LogisticsType = 7;
						List_url = "http://www.wuliu.example/MobileAPI/SearchList?pageSize=1&userId="
								+ Identifier + "&LogisticsType=" + LogisticsType;
						new My_Task().execute(List_url);
					}
					// huoyuan 
					if (type.indexOf("8") != -1) {
						LogisticsType = 8;
						List_url = "http://www.wuliu.example/MobileAPI/SearchList?pageSize=1&userId="
								+ Identifier + "&LogisticsType=" + LogisticsType;
						new My_Task().execute(List_url);
					}
					// cheyuan
					if (type.indexOf("9") != -1) {
						LogisticsType = 9;
						List_url = "http://www.wuliu.example/MobileAPI/SearchList?pageSize=1&userId="
								+ Identifier + "&LogisticsType=" + LogisticsType;
						new My_Task().execute(List_url);
					}
					// wuliu zhuanxian
					if (type.indexOf("10") != -1) {
						LogisticsType = 10;
						List_url = "http://www.wuliu.example/MobileAPI/SearchList?pageSize=1&userId="
								+ Identifier + "&LogisticsType=" + LogisticsType;
						new My_Task().execute(List_url);
					}

				}else {
					// The "no display information" toast appears only when GS_Task has not flagged
					// company data by this point.
					if (!hasGSInfo) {
						Toast.makeText(ZhanTingActivity.this, "暂无展示信息", Toast.LENGTH_LONG).show();
					}
					// No My_Task is started on this path, so the dialog must be closed here or it
					// would stay on screen.
					dialog.dismiss();
				}

			} else {
				Toast.makeText(ZhanTingActivity.this,
						"网络连接错误，请稍后重试！", Toast.LENGTH_LONG).show();
			}
			super.onPostExecute(result);
		}
	}

	// 追加展厅获取
	private List<Houses> houses;
	/**
	 * Hold the most recent detail results fetched by MyTask2 to MyTask10; each task overwrites
	 * only its own field.
	 */
	private List<Gives> peisongzhongxin;
	private List<Expresss> kuaidiwangdian;
	private List<Moneys> wuliujinrong;
	private List<Gvzs> wuliuyuanqu;
	private List<Matchs> peihuozhandian;
	private List<Goods> huoyuanxinxi;
	private List<Cars> cheyuanxinxi;
	private List<Ways> wuliuzhuanxian;
	class MyTask2 extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... params) {
			// Runs the network request off the main thread; the parsing and navigation happen in
			// onPostExecute.
			return NearbyActivity3.getHttpData(params[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			// A null body skips parsing. Both a null result and an empty list end in the same
			// network-error toast.
			houses = result != null ? parse2(result) : null;
			if (houses != null && !houses.isEmpty()) {
				Intent intent = new Intent(ZhanTingActivity.this,
						HouseActivity.class);
				Bundle bundle = new Bundle();
				// Only the first detail record is forwarded; any further records in the response
				// are discarded.
				bundle.putSerializable("house", houses.get(0));
				intent.putExtras(bundle);
				startActivity(intent);
			} else {
				Toast.makeText(ZhanTingActivity.this,
						"网络连接错误，请稍后重试！", Toast.LENGTH_LONG).show();
			}
			super.onPostExecute(result);
		}
	}

	// 追加展厅获取
	class MyTask3 extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... params) {
			return NearbyActivity3.getHttpData(params[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			// Same fetch, parse and forward sequence as MyTask2, used for type "3" rows.
			peisongzhongxin = result != null ? parse3(result) : null;
			if (peisongzhongxin != null && !peisongzhongxin.isEmpty()) {
				Intent intent = new Intent(ZhanTingActivity.this,
						GiveActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("give", peisongzhongxin.get(0));
				intent.putExtras(bundle);
				startActivity(intent);
			} else {
				Toast.makeText(ZhanTingActivity.this,
						"网络连接错误，请稍后重试！", Toast.LENGTH_LONG).show();
			}
			super.onPostExecute(result);
		}
	}

	// 追加展厅获取
	class MyTask4 extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... params) {
			return NearbyActivity3.getHttpData(params[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			// Same sequence for type "4" rows; the record goes to ExpressActivity.
			kuaidiwangdian = result != null ? parse4(result) : null;
			if (kuaidiwangdian != null && !kuaidiwangdian.isEmpty()) {
				Intent intent = new Intent(ZhanTingActivity.this,
						ExpressActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("express", kuaidiwangdian.get(0));
				intent.putExtras(bundle);
				startActivity(intent);
			} else {
				Toast.makeText(ZhanTingActivity.this,
						"网络连接错误，请稍后重试！", Toast.LENGTH_LONG).show();
			}
			super.onPostExecute(result);
		}
	}

	// 追加展厅获取
	class MyTask5 extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... params) {
			return NearbyActivity3.getHttpData(params[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			// Same sequence for type "5" rows; the record goes to MoneyActivity.
			wuliujinrong = result != null ? parse5(result) : null;
			if (wuliujinrong != null && !wuliujinrong.isEmpty()) {
				Intent intent = new Intent(ZhanTingActivity.this,
						MoneyActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("money", wuliujinrong.get(0));
				intent.putExtras(bundle);
				startActivity(intent);
			} else {
				Toast.makeText(ZhanTingActivity.this,
						"网络连接错误，请稍后重试！", Toast.LENGTH_LONG).show();
			}
			super.onPostExecute(result);
		}
	}

	// 追加展厅获取
	class MyTask6 extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... params) {
			return NearbyActivity3.getHttpData(params[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			// Same sequence for type "6" rows; the record goes to SjwlyqActivity.
			wuliuyuanqu = result != null ? parse6(result) : null;
			if (wuliuyuanqu != null && !wuliuyuanqu.isEmpty()) {
				Intent intent = new Intent(ZhanTingActivity.this,
						SjwlyqActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("gvz", wuliuyuanqu.get(0));
				intent.putExtras(bundle);
				startActivity(intent);
			} else {
				Toast.makeText(ZhanTingActivity.this,
						"网络连接错误，请稍后重试！", Toast.LENGTH_LONG).show();
			}
			super.onPostExecute(result);
		}
	}

	// 追加展厅获取
	class MyTask7 extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... params) {
			return NearbyActivity3.getHttpData(params[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			// Same sequence for type "7" rows; the record goes to MatchActivity.
			peihuozhandian = result != null ? parse7(result) : null;
			if (peihuozhandian != null && !peihuozhandian.isEmpty()) {
				Intent intent = new Intent(ZhanTingActivity.this,
						MatchActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("match", peihuozhandian.get(0));
				intent.putExtras(bundle);
				startActivity(intent);
			} else {
				Toast.makeText(ZhanTingActivity.this,
						"网络连接错误，请稍后重试！", Toast.LENGTH_LONG).show();
			}
			super.onPostExecute(result);
		}
	}

	// 追加展厅获取
	class MyTask8 extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... params) {
			return NearbyActivity3.getHttpData(params[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			// Same sequence for type "8" rows; the record goes to GoodActivity.
			huoyuanxinxi = result != null ? parse8(result) : null;
			if (huoyuanxinxi != null && !huoyuanxinxi.isEmpty()) {
				Intent intent = new Intent(ZhanTingActivity.this,
						GoodActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("good", huoyuanxinxi.get(0));
				intent.putExtras(bundle);
				startActivity(intent);
			} else {
				Toast.makeText(ZhanTingActivity.this,
						"网络连接错误，请稍后重试！", Toast.LENGTH_LONG).show();
			}
			super.onPostExecute(result);
		}
	}

	// 追加展厅获取
	class MyTask9 extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... params) {
			return NearbyActivity3.getHttpData(params[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			// Same sequence for type "9" rows; the record goes to CarActivity.
			cheyuanxinxi = result != null ? parse9(result) : null;
			if (cheyuanxinxi != null && !cheyuanxinxi.isEmpty()) {
				Intent intent = new Intent(ZhanTingActivity.this,
						CarActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("car", cheyuanxinxi.get(0));
				intent.putExtras(bundle);
				startActivity(intent);
			} else {
				Toast.makeText(ZhanTingActivity.this,
						"网络连接错误，请稍后重试！", Toast.LENGTH_LONG).show();
			}
			super.onPostExecute(result);
		}
	}

	// 追加展厅获取
	class MyTask10 extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... params) {
			return NearbyActivity3.getHttpData(params[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			// Same sequence for type "10" rows; the record goes to WayActivity.
			wuliuzhuanxian = result != null ? parse10(result) : null;
			if (wuliuzhuanxian != null && !wuliuzhuanxian.isEmpty()) {
				Intent intent = new Intent(ZhanTingActivity.this,
						WayActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("way", wuliuzhuanxian.get(0));
				intent.putExtras(bundle);
				startActivity(intent);
			} else {
				Toast.makeText(ZhanTingActivity.this,
						"网络连接错误，请稍后重试！", Toast.LENGTH_LONG).show();
			}
			super.onPostExecute(result);
		}
	}
	
	
	
	
	/**
	 * Company-block views: onCreate binds them and GS_Task.onPostExecute fills them.
	 */
	private TextView name;
	private WebView webView;
	private TextView diqu;
	private TextView address;
	private TextView person;
	private TextView phnoe;
	private TextView qq;
	private LinearLayout jianjieLayout;
	private LinearLayout jibenxinxiLayout;
	
	/**
	 * Fetches the company profile; its onPreExecute also creates the shared progress dialog.
	 */
	class GS_Task extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... params) {
			System.out.println(params[0]);
			return NearbyActivity3.getHttpData(params[0]);
		}


		
		@Override
		protected void onPreExecute() {
			// The dialog is indeterminate-style with no title and is cancelable; on cancel, the
			// listener dismisses the dialog instance it receives.
			dialog = ProgressDialog.show(ZhanTingActivity.this, "", "正在加载", false,
					true, new DialogInterface.OnCancelListener() {

						public void onCancel(DialogInterface dialog) {
							dialog.dismiss(); // 取消对话框
						}
					});
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(String result) {
			if (result != null) {
				System.out.println(result);
				// An exact "[]" body means there is no company data. Both blocks are hidden and
				// hasGSInfo stays false.
				if (result.equals("[]")) {
					jibenxinxiLayout.setVisibility(View.GONE);
					jianjieLayout.setVisibility(View.GONE);
					hasGSInfo=false; // 没有展示信息
				}else {
					
					hasGSInfo=true;
					
					System.out.println("公司："+result);
					// Drops the first and last characters to turn a one-element array into a
					// single object: "[{...}]" becomes "{...}". A response with two or more
					// objects would not parse as one object here.
					result=result.substring(1, result.length()-1);
					System.out.println(result);
					// 解析
					JSONObject jsonObject=JSON.parseObject(result);
					
					name.setText(jsonObject.getString("Company"));
					diqu.setText(jsonObject.getString("CityName"));
					address.setText(jsonObject.getString("Address"));
					person.setText(jsonObject.getString("Compellation"));
					// Uses the same masking rules as the list rows: full number when logged in,
					// otherwise the first seven characters followed by "****".
					if (LoginActivity.ISLOGIN) {
						if (isEmpty(jsonObject.getString("Telephone"))) {
							phnoe.setText(jsonObject.getString("MobilePhone"));
						}else {
							phnoe.setText(jsonObject.getString("Telephone"));
						}
					}else {
						if (isEmpty(jsonObject.getString("Telephone"))) {
							if (jsonObject.getString("MobilePhone") != null && jsonObject.getString("MobilePhone").length() > 7) {
								String telNum=jsonObject.getString("MobilePhone").substring(0, 7)+"****";
								System.out.println("$$$$$$"+telNum);
								phnoe.setText(telNum);
							}
						}else {
							if (jsonObject.getString("Telephone").length() > 7) {
								String telNum=jsonObject.getString("Telephone").substring(0, 7)+"****";
								System.out.println("$$$$$$"+telNum);
								phnoe.setText(telNum);
							}
						}
					}
					qq.setText(jsonObject.getString("QQ"));
					// The basic-info block is shown only after all of its fields have been set.
					jibenxinxiLayout.setVisibility(View.VISIBLE);
					// A missing or empty CompanyInfo hides the description block instead of
					// loading a blank page.
					if (jsonObject.getString("CompanyInfo") == null || jsonObject.getString("CompanyInfo").equals("")) {
						jianjieLayout.setVisibility(View.GONE);
					}else {
						jianjieLayout.setVisibility(View.VISIBLE);
						// The HTML string is rendered with an empty base URL and UTF-8 encoding;
						// JavaScript was enabled for this WebView in onCreate.
						webView.loadDataWithBaseURL("",
								jsonObject.getString("CompanyInfo"), "text/html",
								"UTF-8", "");
					}
				}
				
			}else {
				Toast.makeText(ZhanTingActivity.this, "网络连接错误，请稍后重试！", Toast.LENGTH_LONG).show();
			}
			super.onPostExecute(result);
		}
		
		/**
		 * Same blank test as MyAdapter.isEmpty; it is repeated here because that one belongs to
		 * the adapter instance.
		 */
		public boolean isEmpty(String string) {
			boolean returnValue = true;
			if (string == null || "".equals(string)) {
				return returnValue;
			}
			for (int i = 0; i < string.length(); ++i) {
				char c = string.charAt(i);
				if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
					returnValue = false;
					break;
				}
			}
			return returnValue;
		}
	}

}
