/*
 * Shows the details of one logistics equipment listing that arrives as a serialized Wlsbs extra.
 * onCreate binds the views, then initView reads the extra and calls displayShopInfo, which fills
 * the text fields, loads the product image, shows either an image taken from the description or
 * the description as HTML, and sets the dial button's behaviour from the login state. A broadcast
 * receiver is registered in onCreate and unregistered in onDestroy, and it re-runs displayShopInfo
 * so that the login-dependent phone display and dial action are evaluated again. parse extracts an
 * image URL from description markup, and parses picks the second number out of a combined phone
 * string.
 */
package com.brirelix.ui;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirelix.R;
import com.brirelix.entity.Wlsbs;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.utils.CommonTools;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LogisticsEquipmentsInsidePageActivity extends BaseActivity {
	
	private TextView shebie_chanpinmingcheng;
	private TextView shebie_jiage;
	private TextView shebie_jiagedanwei;
	private TextView shebie_xinghao;
	private TextView shebie_guige;
	private TextView shebie_gongsimingcheng;
	private TextView shebie_suozaidiqu;
	private TextView shebie_xiangxidizhi;
	private TextView shebie_lianxiren;
	private TextView shebie_lianxifangshi;
	
	/**
	 * Listing shown on this page. It is null until initView finds the extra, and displayShopInfo
	 * and the dial click handler both read it.
	 */
	private Wlsbs wlsbs;
	private WebView webView;
	private TextView title;
	private Button btn_back,boda;
	private ImageView shebie_tupian,goods_Premiums_gallery;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_logisticsequipmentsinsidepage);
		webView=(WebView)findViewById(R.id.webView1);
		title=(TextView)findViewById(R.id.title);
		// findViewById must run before initView, because initView may call displayShopInfo, which
		// writes to every bound view.
		findViewById();
		initView();
		// The title comes from a static field on IndexActivity, so it shows whatever that field
		// holds when this page is created.
		title.setText(IndexActivity.titlt);
		
		
		//注册广播接收
		IntentFilter it = new IntentFilter("刷新列表");
		// This registration is paired with unregisterReceiver in onDestroy. Each onCreate
		// registers exactly once.
		registerReceiver(broadcastReceiver,it);
	}
	
	//页面销毁
	protected void onDestroy() {
		//注销广播接收
		unregisterReceiver(broadcastReceiver);
		super.onDestroy();
	}
	
	//获取广播，刷新数据
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			// The broadcast can arrive when the intent had no listing key, so wlsbs is still null.
			// displayShopInfo would dereference it.
			if (wlsbs != null) {
				displayShopInfo();
			}
		}
	};

	public void finish(){
		super.finish();
	}

	@Override
	protected void findViewById() {
		goods_Premiums_gallery=(ImageView)findViewById(R.id.goods_Premiums_gallery1);
		shebie_tupian=(ImageView)findViewById(R.id.tupian);
		shebie_chanpinmingcheng=(TextView)findViewById(R.id.chanpinmingcheng);
		shebie_jiage=(TextView)findViewById(R.id.jiage);
		shebie_jiagedanwei=(TextView)findViewById(R.id.jiagedanwei);
		shebie_xinghao=(TextView)findViewById(R.id.xinghao);
		shebie_guige=(TextView)findViewById(R.id.guige);
		shebie_gongsimingcheng=(TextView)findViewById(R.id.gongsimingcheng);
		shebie_suozaidiqu=(TextView)findViewById(R.id.suozaidiqu);
		shebie_xiangxidizhi=(TextView)findViewById(R.id.xiangxidizhi);
		shebie_lianxiren=(TextView)findViewById(R.id.lianxiren);
		shebie_lianxifangshi=(TextView)findViewById(R.id.lianxifangshi);
		btn_back = (Button)findViewById(R.id.head_left);
		boda=(Button)findViewById(R.id.boda);
		// The listener only swaps the pressed and released backgrounds and returns false, so the
		// click listener set in displayShopInfo still receives the tap.
		boda.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundResource(R.drawable.bodaimage);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundResource(R.drawable.boda1image);
				}
				// 返回事件继续向下传递
				return false;
			}
		});
		
	}

	@Override
	protected void initView() {
		
			// This requires the launching intent to carry extras. If the key is absent, nothing is
			// filled in. If the key is present but its value is null, a toast is shown and the
			// page finishes, and the return keeps displayShopInfo from running on null.
			if(getIntent().getExtras().containsKey("wlsb")){
				wlsbs = (Wlsbs)getIntent().getSerializableExtra("wlsb");
				if(wlsbs == null){
						CommonTools.showShortToast(this, "亲，加载失败了");
						finish();
						return;
					}
				displayShopInfo();
			}
		
			btn_back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int key = v.getId();
					switch (key) {
					case R.id.head_left:
						finish();
						break;
					}
				}
			});

	}
	
	/**
	 * Fills every view from wlsbs and replaces the dial button's click listener. It can run again
	 * on each broadcast, which overwrites the earlier texts and listener.
	 */
	private void displayShopInfo() {
		NumberFormat format1 = NumberFormat.getInstance();

		final String s=wlsbs.getDescription();
		// A description that contains the site's host is treated as image markup: the web view is
		// hidden and the gallery loads the URL that parse extracts. Any other description is
		// rendered as HTML with JavaScript off and an empty base URL.
		if(s.indexOf("http://www.logistics.example")!=-1){
			webView.setVisibility(View.GONE);
			goods_Premiums_gallery.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().loadImage(parse(s),new SimpleImageLoadingListener() {
				@Override
				public void onLoadingComplete(String imageUri, View view,Bitmap loadedImage) {
					FadeInBitmapDisplayer displayer = new FadeInBitmapDisplayer(200);
					displayer.display(loadedImage, goods_Premiums_gallery,
							null);
				};
			});
		}else{
			webView.setVisibility(View.VISIBLE);
			goods_Premiums_gallery.setVisibility(View.GONE);
			webView.getSettings().setJavaScriptEnabled(false);
			webView.loadDataWithBaseURL("",s , "text/html", "UTF-8", "");
		}
		// The product image is the file name from getImages appended to a fixed image directory on
		// the site's host, and it fades in over 200 ms.
		ImageLoader.getInstance().loadImage(
				"http://www.logistics.example/Content/Web/images/Wlshebei/"
						+ wlsbs.getImages(), new SimpleImageLoadingListener() {
					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {

						FadeInBitmapDisplayer displayer = new FadeInBitmapDisplayer(
								200);
						displayer.display(loadedImage, shebie_tupian, null);
					}
				});
		
		
		shebie_chanpinmingcheng.setText(wlsbs.getNameCHN());
		// A null price shows the text "电议" and an empty unit. Otherwise the price goes through
		// BigDecimal.stripTrailingZeros and the default-locale NumberFormat, so 1200.50 becomes
		// 1200.5 and prints as "1,200.5" in an English locale.
		if (wlsbs.getPrice() == null) {
			shebie_jiage.setText("电议");
		} else {
			shebie_jiage.setText(format1.format(new BigDecimal(wlsbs.getPrice())
					.stripTrailingZeros()));
		}
		// Unit codes 12 to 15 choose the suffix. Any other code leaves the unit text unchanged, so
		// on a repeat call it keeps the earlier unit.
		if (wlsbs.getPrice() == null) {
			shebie_jiagedanwei.setText("");
		} else if (wlsbs.getUnitType() == 12) {
			shebie_jiagedanwei.setText("元/件");
		} else if (wlsbs.getUnitType() == 13) {
			shebie_jiagedanwei.setText("元/台");
		} else if (wlsbs.getUnitType() == 14) {
			shebie_jiagedanwei.setText("元/辆");
		} else if (wlsbs.getUnitType() == 15) {
			shebie_jiagedanwei.setText("元/个");
		}
		shebie_xinghao.setText(wlsbs.getXinghao());
		shebie_guige.setText(wlsbs.getGuige());
		shebie_gongsimingcheng.setText(wlsbs.getCompanyName());
		shebie_suozaidiqu.setText(wlsbs.getSbRegionName());
		shebie_xiangxidizhi.setText(wlsbs.getCompanyAddress());
		shebie_lianxiren.setText(wlsbs.getPerson());
		// Logged-in users see the full number. Otherwise, a number longer than seven characters
		// keeps its first seven characters plus four asterisks, so "13812345678" becomes
		// "1381234****". A null or shorter number leaves the field as it was.
		if(LoginActivity.ISLOGIN){
			shebie_lianxifangshi.setText(wlsbs.getPersonTel());
		}else{
			if(wlsbs.getPersonTel() != null && wlsbs.getPersonTel().length()>7){
				String telNum = wlsbs.getPersonTel().substring(0, 7) + "****";
				System.out.println("$$$$$$"+telNum);
				shebie_lianxifangshi.setText(telNum);
			}
		}
		// The dial behaviour is fixed at the time of this call. ISLOGIN is read again only when
		// displayShopInfo runs again.
		if(LoginActivity.ISLOGIN){
			boda.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					String cus_phone = "";
					if(wlsbs.getPersonTel() == null || wlsbs.getPersonTel().equals("")){
						CommonTools.showShortToast(LogisticsEquipmentsInsidePageActivity.this, "没有电话，请联系客服");
					}else{
						// parses may reduce a combined string to one number, and spaces are
						// removed before the tel: URI is built. ACTION_DIAL opens the dialer with
						// the number filled in but does not place the call.
						cus_phone = parses(wlsbs.getPersonTel());
						Uri uri = Uri.parse("tel:"+cus_phone.replace(" ", "")); //号码
						Intent it = new Intent(Intent.ACTION_DIAL, uri);
						
						startActivity(it);
					}

				}
			});
		}else{
			boda.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// When not logged in, tapping dial asks for confirmation. The negative
					// button's null listener only dismisses the dialog, and the positive button
					// opens LoginActivity without finishing this page.
					AlertDialog.Builder builder = new AlertDialog.Builder(LogisticsEquipmentsInsidePageActivity.this);
	                builder.setTitle("提示");
	                builder.setMessage("您还未登录，是否去登录？");
	                builder.setNegativeButton("不登录", null);
	                builder.setPositiveButton("登录",
	                        new DialogInterface.OnClickListener() {
	                            public void onClick(DialogInterface dialog, int which) {
	                            	startActivity(new Intent(LogisticsEquipmentsInsidePageActivity.this, LoginActivity.class));
	                            }
	                        });
	                builder.create().show();
				}
			});
		}

		
		
	}
	
	/**
	 * Input that starts with "<img" and is longer than four characters is split on "/". The URL is
	 * rebuilt from the host at segment 2 plus the eight segments after it, then cut at the first
	 * ".jpg", which is appended again. Any other input keeps only characters in U+4E00 to U+9FA5,
	 * and null is returned as is.
	 */
	public String parse(String source) {
		if (source != null) {
			if(source.length()>4){
				String pic = source.substring(0, 4);
				System.out.println(pic);
				String pic1="<img";
				if (pic1.equals(pic)){
					String datas[] = source.split("/");
					String data = "http://" + datas[2] + "/" + datas[3] + "/"
							+ datas[4] + "/" + datas[5] + "/" + datas[6] + "/"
							+ datas[7]+"/"+datas[8] + "/" + datas[9]+"/"+datas[10];
					// split takes a regular expression, so the dot in ".jpg" matches any character
					// before "jpg".
					String datass[]=data.split(".jpg");
					System.out.println(datass[0]+".jpg");
					source=datass[0].toString()+".jpg";
					System.out.println(source);
				}else{
					source=source.replaceAll("[^\\u4e00-\\u9fa5]", "");
					
				}
				
			}else{
				source=source.replaceAll("[^\\u4e00-\\u9fa5]", "");
				
			}
		}

		return source;
	}
	
	/**
	 * 从字符串中获取号码
	 * @param source 电话号码
	 * @return 处理后的电话号码
	 */
	public static String parses(String source){
		if (source != null){
			//只处理12位以上的号码
			if(source.length() > 12){
				// The whole string must be digits or hyphens, then one or more separators
				// (whitespace, '|', '/', CR), then digits or hyphens. Group 1 is the second
				// number, so "0315-1234567 13812345678" yields "13812345678".
				String regex = "[\\d\\-]+[\\s|/\\r]+([\\d\\-]+)";
				Pattern p = Pattern.compile(regex);
				Matcher m = p.matcher(source);

				if (m.matches()){
					String phone = m.group(1);
					if (phone != null) {
						// A number starting with 400, or one of seven characters or fewer, is
						// returned whole. Longer numbers are cut to at most 11 characters.
						if(phone.startsWith("400") || phone.length() <= 7) return phone;
						else return phone.substring(0, Math.min(11, phone.length()));
					}else {
						return phone;
					}
				}
			}
		}
		// Strings of 12 characters or fewer, and strings that do not match, are returned
		// unchanged.
		return source;
	}


}
