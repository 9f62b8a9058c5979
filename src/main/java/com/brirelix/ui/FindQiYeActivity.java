/*
 * Shows a grid of logistics category buttons; each tap records a title and a flag, then opens that
 * category's list screen. onCreate binds the views through findViewById() and then attaches
 * listeners in initView(), and that order matters. Every category button shares this activity's
 * onClick(View), which dispatches on the view id. The back button and the voice button have their
 * own anonymous listeners. The shared state is the public static fields isOne and titlt here, and
 * the static fields of LuYinActivity, all written just before the next screen is opened.
 */
package com.brirelix.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.brirelix.R;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.ui2.LuYinActivity;

public class FindQiYeActivity extends BaseActivity implements OnClickListener {

	/**
	 * Each category button needs four things to work: this field, a lookup in findViewById(), a
	 * setOnClickListener(this) call in initView(), and a case in onClick(View). If the case is
	 * missing, taps on the button do nothing.
	 */
	private Button shuiyunwuliu;
	private Button kongyunwuliu;
	private Button lenglianwuliu;
	private Button yunshugongsi;
	private Button kuaidigongsi;
	private Button gangkouwuliu;
	private Button huoyundaili;
	private Button fahuoqiye;
	private Button yiyaowuliu;
	private Button qitawuliu;
	private Button wuliushebei;
	private Button moduanwangdian;
	private Button cangchugongsi;
	private Button wuliuyuanqu;
	private Button peisongzhongxin;
	private Button peihuozhandian;
	private Button chedui;
	private Button teshuwuliu;
	private Button wuliujinrong;
	private Button jiayouzhan;
	private Button jiaqizhan;
	private Button qicheweixiuchang;

	private Button btn_back;

	/**
	 * Both fields are static, so they outlive this activity and always hold the values from the
	 * most recent category tap. This class only ever sets isOne to true and never resets it.
	 */
	public static boolean isOne = false;
	public static String titlt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_findqiye);
		// initView() dereferences every field assigned in findViewById(), so swapping these two
		// calls would throw a NullPointerException.
		findViewById();
		initView();
		
		// The voice button writes LuYinActivity's static fields before opening it, so the new
		// screen is started only after the fields are set. sourcetype "1" and the prompt texts are
		// fixed values for this entry point.
		findViewById(R.id.fabuyuyin).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				LuYinActivity.sourcetype = "1";
				LuYinActivity.log1 = "请按住，详细发布您的需求";
				LuYinActivity.log2 = "";
				openActivity(LuYinActivity.class);
			}
		});
	}

	@Override
	protected void findViewById() {

		shuiyunwuliu = (Button) findViewById(R.id.shuiyunwuliu_bn);
		kongyunwuliu = (Button) findViewById(R.id.kongyunwuliu_bn);
		fahuoqiye = (Button) findViewById(R.id.fahuoqiye_bn);
		yunshugongsi = (Button) findViewById(R.id.yunshugongsi_bn);
		kuaidigongsi = (Button) findViewById(R.id.kuaidigongsi_bn);
		gangkouwuliu = (Button) findViewById(R.id.gangkouwuliu_bn);
		huoyundaili = (Button) findViewById(R.id.huoyundaili_bn);
		lenglianwuliu = (Button) findViewById(R.id.lenglianwuliu_bn);
		yiyaowuliu = (Button) findViewById(R.id.yiyaowuliu_bn);
		qitawuliu = (Button) findViewById(R.id.qitawuliu_bn);
		wuliushebei = (Button) findViewById(R.id.wuliushebei_bn);
		moduanwangdian = (Button) findViewById(R.id.moduanwangdian_bn);
		cangchugongsi = (Button) findViewById(R.id.cangchugongsi_bn);
		wuliuyuanqu = (Button) findViewById(R.id.wuliuyuanqu_bn);
		peisongzhongxin = (Button) findViewById(R.id.peisongzhongxin_bn);
		peihuozhandian = (Button) findViewById(R.id.peihuozhandian_bn);
		chedui = (Button) findViewById(R.id.chedui_bn);
		teshuwuliu = (Button) findViewById(R.id.teshuwuliu_bn);
		wuliujinrong=(Button)findViewById(R.id.wuliujinrong_bn);
		jiayouzhan=(Button)findViewById(R.id.jiayouzhan_bn);
		jiaqizhan=(Button)findViewById(R.id.jiaqizhan_bn);
		qicheweixiuchang=(Button)findViewById(R.id.qicheweixiuchang_bn);
		
		// The back button has its own listener in initView(), so its clicks never reach the shared
		// onClick(View).
		btn_back = (Button) findViewById(R.id.head_left);
	}

	@Override
	protected void initView() {

		shuiyunwuliu.setOnClickListener(this);
		kongyunwuliu.setOnClickListener(this);
		fahuoqiye.setOnClickListener(this);
		yunshugongsi.setOnClickListener(this);
		kuaidigongsi.setOnClickListener(this);
		gangkouwuliu.setOnClickListener(this);
		huoyundaili.setOnClickListener(this);
		lenglianwuliu.setOnClickListener(this);
		yiyaowuliu.setOnClickListener(this);
		qitawuliu.setOnClickListener(this);
		wuliushebei.setOnClickListener(this);
		moduanwangdian.setOnClickListener(this);
		cangchugongsi.setOnClickListener(this);
		wuliuyuanqu.setOnClickListener(this);
		peisongzhongxin.setOnClickListener(this);
		peihuozhandian.setOnClickListener(this);
		chedui.setOnClickListener(this);
		teshuwuliu.setOnClickListener(this);
		wuliujinrong.setOnClickListener(this);
		jiayouzhan.setOnClickListener(this);
		jiaqizhan.setOnClickListener(this);
		qicheweixiuchang.setOnClickListener(this);
		
		// Only btn_back uses this listener, so its id is always head_left and the switch always
		// finishes the activity.
		btn_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				int key = arg0.getId();
				switch (key) {
				case R.id.head_left:
					finish();
					break;
				}
			}
		});
	}

	/**
	 * Dispatches a category tap by view id. For example, a tap on lenglianwuliu_bn sets titlt to
	 * "冷链物流" and isOne to true, then opens TLlwlListActivity. Ids without a case, such as
	 * fabuyuyin or head_left if they ever arrived here, fall through and change nothing.
	 */
	@Override
	public void onClick(View arg0) {
		// Every case follows the same three steps, with the static fields written before
		// openActivity.
		switch (arg0.getId()) {
		case R.id.lenglianwuliu_bn:
			titlt="冷链物流";
			isOne=true;
			openActivity(TLlwlListActivity.class);
			break;
		case R.id.yunshugongsi_bn:
			titlt="运输公司";
			isOne=true;
			openActivity(TYsgsListActivity.class);
			break;
		case R.id.gangkouwuliu_bn:
			titlt="港口物流";
			isOne=true;
			openActivity(TGkwlListActivity.class);
			break;
		case R.id.yiyaowuliu_bn:
			titlt="医药物流";
			isOne=true;
			openActivity(TYywlListActivity.class);
			break;
		case R.id.wuliushebei_bn:
			titlt="物流设备";
			isOne=true;
			openActivity(WlsbListActivity.class);
			break;
		case R.id.moduanwangdian_bn:
			titlt="末端网点";
			isOne=true;
			openActivity(MdwdListActivityFindQiYe.class);
			break;
		case R.id.huoyundaili_bn:
			titlt="货运代理";
			isOne=true;
			openActivity(THydlListActivity.class);
			break;
		case R.id.kuaidigongsi_bn:
			titlt="快递公司";
			isOne=true;
			openActivity(IndexKdgsListActivity.class);
			break;
		case R.id.qitawuliu_bn:
			titlt="其他物流";
			isOne=true;
			openActivity(TQtwlListActivity.class);
			break;
		case R.id.cangchugongsi_bn:
			titlt="仓储公司";
			isOne=true;
			openActivity(CangChuGongSi.class);
			break;
		case R.id.wuliuyuanqu_bn:
			titlt="物流园区";
			isOne=true;
			openActivity(WuLiuYuanQu.class);
			break;
		case R.id.peisongzhongxin_bn:
			titlt="配送中心";
			isOne=true;
			openActivity(PeiSongZhongXin.class);
			break;
		case R.id.peihuozhandian_bn:
			titlt="配货站点";
			isOne=true;
			openActivity(PeiHuoZhanDian.class);
			break;
		case R.id.chedui_bn:
			titlt="车队";
			isOne=true;
			openActivity(CheDui.class);
			break;
		case R.id.shuiyunwuliu_bn:
			titlt="水运物流";
			isOne=true;
			openActivity(SywlListActivity.class);
			break;
		case R.id.kongyunwuliu_bn:
			titlt="空运物流";
			isOne=true;
			openActivity(KywlListActivity.class);
			break;
		case R.id.teshuwuliu_bn:
			titlt="特殊物流";
			isOne=true;
			openActivity(TeShuWuLiu.class);
			break;
		case R.id.wuliujinrong_bn:
			titlt="物流金融";
			isOne=true;
			openActivity(WuLiuJinRong.class);
			break;
		case R.id.fahuoqiye_bn:
			titlt="发货企业";
			isOne=true;
			openActivity(IndexAHzzysListctivity.class);
			break;
		case R.id.jiayouzhan_bn:
			titlt="加油站";
			isOne=true;
			openActivity(JiaYouZhan.class);
			break;
		case R.id.jiaqizhan_bn:
			titlt="加气站";
			isOne=true;
			openActivity(JiaQiZhan.class);
			break;
		case R.id.qicheweixiuchang_bn:
			titlt="汽车维修厂";
			isOne=true;
			openActivity(QiCheWeiXiuChang.class);
			break;
		}
	}
}
