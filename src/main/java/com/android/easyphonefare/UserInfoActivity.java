package com.android.easyphonefare;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.baidu.mobstat.StatService;

import java.util.Map;

/**
 * 个人信息
 */
public class UserInfoActivity extends Activity implements View.OnClickListener {
	private MyTitleBar mTitleBar = null;
	private Button toRecordBtn, toAccountBtn, toRuleBtn, shareBtn, aboutBtn;
	private Button toMydangdangBtn, toMyjdBtn, toMyalipayBtn;
	private ImageView userLogo;
	private TextView phoneTv, orderQuantityTv, totalConsumeTv,
			avilableQuotaTv, accountStatusTv;
	private TextView exchangeDDTv, exchangeJDTv, exchangeTBTv;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userinfo);
		mTitleBar = (MyTitleBar) findViewById(R.id.titlebar);
		mTitleBar.setTitle(getString(R.string.String_usercenter_title));

		toRecordBtn = (Button) findViewById(R.id.toOrderBtn);
		toRecordBtn.setOnClickListener(this);
		toAccountBtn = (Button) findViewById(R.id.toAccountBtn);
		toAccountBtn.setOnClickListener(this);
		toMydangdangBtn = (Button) findViewById(R.id.toDangdangBtn);
		toMydangdangBtn.setOnClickListener(this);
		toMyjdBtn = (Button) findViewById(R.id.toJdBtn);
		toMyjdBtn.setOnClickListener(this);
		toMyalipayBtn = (Button) findViewById(R.id.toAlipayBtn);
		toMyalipayBtn.setOnClickListener(this);
		toRuleBtn = (Button) findViewById(R.id.toRuleBtn);
		toRuleBtn.setOnClickListener(this);
		shareBtn = (Button) findViewById(R.id.shareBtn);
		shareBtn.setOnClickListener(this);
		aboutBtn = (Button) findViewById(R.id.aboutBtn);
		aboutBtn.setOnClickListener(this);

		phoneTv = (TextView) findViewById(R.id.phone);
		phoneTv.setText(Constant.getMobile());
		orderQuantityTv = (TextView) findViewById(R.id.orderQuantity);
		totalConsumeTv = (TextView) findViewById(R.id.totalConsume);
		avilableQuotaTv = (TextView) findViewById(R.id.avilableQuota);

		exchangeDDTv = (TextView) findViewById(R.id.exchangeDD);
		exchangeJDTv = (TextView) findViewById(R.id.exchangeJD);
		exchangeTBTv = (TextView) findViewById(R.id.exchangeTB);

		accountStatusTv = (TextView) findViewById(R.id.accountStatus);

		userLogo = (ImageView) findViewById(R.id.userLogo);

		getInfo();
	}

	private void getInfo() {
		Map<String, String> map = Constant.getUserinfo();
		orderQuantityTv.setText(map.get("OrderQuantity"));
		totalConsumeTv.setText(map.get("TotalConsume"));
		avilableQuotaTv.setText(map.get("AvilableQuota") + "元");

		exchangeDDTv.setText(map.get("ExchangeDD") + "元");
		exchangeJDTv.setText(map.get("ExchangeJD") + "元");
		exchangeTBTv.setText(map.get("ExchangeTB") + "元");

		if (map.get("AccountVerifyResult").equals("-1")) {
			accountStatusTv.setText("未认证");
		} else if (map.get("AccountVerifyResult").equals("0")) {
			accountStatusTv.setText("认证中");
		} else if (map.get("AccountVerifyResult").equals("1")) {
			accountStatusTv.setText("已认证");
			userLogo.setImageResource(R.drawable.accountverifyed_logo);
		} else {
			accountStatusTv.setText("认证失败");
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.user_info, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.toAccountBtn:
			Map<String, String> userinfo = Constant.getUserinfo();
			if (userinfo.get("AccountVerifyResult").equals("0")) {
				intent = new Intent();
				intent.setClass(this, AccountStatusActivity.class);
				startActivity(intent);
			} else if ((userinfo.get("HaveTryCount").equals("0") && !userinfo
					.get("AccountVerifyResult").equals("1"))
					|| userinfo.get("AccountVerifyResult").equals("1")) {
				intent = new Intent();
				intent.setClass(this, AccountInfoActivity.class);
				startActivity(intent);
			} else {
				intent = new Intent();
				intent.setClass(this, AccountAddActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.toOrderBtn:
			intent = new Intent();
			intent.setClass(this, RecordActivity.class);
			startActivity(intent);
			break;
		case R.id.toDangdangBtn:
			intent = new Intent();
			intent.setClass(this, OrderinfoActivity.class);
			intent.putExtra("title", "我的" + getString(R.string.String_fullname_dangdang));
			intent.putExtra("goodsType", Constant.ddType);
			startActivity(intent);
			break;
		case R.id.toJdBtn:
			intent = new Intent();
			intent.setClass(this, OrderinfoActivity.class);
			intent.putExtra("title", "我的" + getString(R.string.string_fullname_jd));
			intent.putExtra("goodsType", Constant.jdType);
			startActivity(intent);
			break;
		case R.id.toAlipayBtn:
			intent = new Intent();
			intent.setClass(this, OrderinfoActivity.class);
			intent.putExtra("title", "我的" + getString(R.string.string_fullname_alipay));
			intent.putExtra("goodsType", Constant.alType);
			startActivity(intent);
			break;
		case R.id.toRuleBtn:
			intent = new Intent();
			intent.setClass(this, RuleActivity.class);
			startActivity(intent);
			break;
		case R.id.shareBtn:
			showShare();
			break;
		case R.id.aboutBtn:
			String version = "";
			try {
				PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
				version = packageInfo.versionName;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			CustomDialog.Builder builder = new CustomDialog.Builder(this);
			builder.setMessage("客服热线：12300000000\n版本：V"+version +"\n版权所有：示例公司");
			builder.setTitle("关于");
			builder.setPositiveButton("确定",
					new android.content.DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			builder.create().show();
			break;
		default:
			break;
		}

	}

	private void showShare() {
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();

		// 分享时Notification的图标和文字
		oks.setNotification(R.drawable.icon_launcher,
				getString(R.string.app_name));
		// 标题
		oks.setTitle(getString(R.string.share));
		// 标题的网络链接
		oks.setTitleUrl("http://share.example/app");
		// 分享文本
		oks.setText("【易话费】国内首款手机话费购物应用，帮你将多余、闲置的话费兑换成现金。 http://share.example/app");
		// 图片的本地路径
		oks.setImagePath("/sdcard/test.jpg");
		// 链接
		oks.setUrl("http://share.example/app");
		// 评论
		oks.setComment("我是测试评论文本");
		// 网站名称
		oks.setSite(getString(R.string.app_name));
		// 网站地址
		oks.setSiteUrl("http://share.example/app");
		// 启动分享GUI
		oks.show(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
}
