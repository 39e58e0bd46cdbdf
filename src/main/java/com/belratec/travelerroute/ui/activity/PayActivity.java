/*
 * Runs a membership payment screen. It plays a background video, loads price options from the
 * server into a horizontal list, lets the user pick one of two payment channels and accept an
 * agreement, then creates an order and hands it to the Alipay or WeChat Pay manager. Control runs
 * from onPayClick through the brand, login and agreement checks to createOrder, whose network
 * callback calls startPayment; payCallback then closes the loading dialog and, on success,
 * refreshes the user and finishes the screen after one second. payType is shared state read by the
 * order request, the icon refresh and startPayment, while agreed drives the checkbox icon through
 * its observer.
 */
package com.belratec.travelerroute.ui.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.belratec.travelerroute.R;
import com.belratec.travelerroute.base.BaseActivity;
import com.belratec.travelerroute.base.MyApp;
import com.belratec.travelerroute.bean.OrderBean;
import com.belratec.travelerroute.bean.PayPriceBean;
import com.belratec.travelerroute.bean.SystemConfigBean;
import com.belratec.travelerroute.databinding.ActivityPayBinding;
import com.belratec.travelerroute.http.DecryptIntercept;
import com.belratec.travelerroute.http.LifecycleAwareCallback;
import com.belratec.travelerroute.http.RetrofitClient;
import com.belratec.travelerroute.pay.WeChatPayManager;
import com.belratec.travelerroute.ui.adapter.BannerTagAdapter;
import com.belratec.travelerroute.ui.adapter.PayPriceAdapter;
import com.belratec.travelerroute.ui.dialog.AgreePayAgreementDialog;
import com.belratec.travelerroute.util.BrandChecker;
import com.belratec.travelerroute.util.ItemDecoration;
import com.belratec.travelerroute.util.OaidHelper;
import com.belratec.travelerroute.util.SpanTextUtil;
import com.belratec.travelerroute.util.ToastUtils2;
import com.belratec.travelerroute.util.VideoPlayer;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import pay.AliPayManager;
import pay.PayResultCallback;
import app.text.StringDecoder;
import statusbar.StatusBarUtils;
import app.user.UserManager;

/**
 * Activity whose views come from ActivityPayBinding; the player, adapters and payment channel live
 * in fields so the lifecycle methods, click handlers and network callbacks can share them.
 */
public class PayActivity extends BaseActivity<ActivityPayBinding> {

    /**
     * Starts false; the observer registered in initViews redraws the agreement checkbox on every
     * change, and onPayClick lets payment proceed only when this holds Boolean.TRUE.
     */
    public final MutableLiveData<Boolean> agreed = new MutableLiveData<>(false);
    public PayPriceAdapter priceAdapter;
    public BannerTagAdapter tagAdapter;
    /**
     * Price and day count used by onPayClick when the price list has no selected item.
     */
    public final String defaultMemberPrice = StringDecoder.decrypt("", "");
    public final String defaultDay= StringDecoder.decrypt("", "");
    /**
     * Created in initData; resumeVideo, pauseVideo and onDestroy all reach it inside try blocks,
     * so a failing player call is only printed.
     */
    public VideoPlayer player;
    //默认2支付宝支付，1微信支付
    public int payType = 2;

    @Override
    public @NonNull Function1<LayoutInflater, ActivityPayBinding> getBindingInflater() {
        // Method reference the base class uses to inflate the view binding.
        return ActivityPayBinding::inflate;
    }

    @Override
    public void initViews() {
        // Observing with this activity as owner ties the icon updates to its lifecycle.
        agreed.observe(this, this::updateAgreeIcon);
        // Sets payType and the check icons from the server config before the user touches
        // anything.
        applyDefaultPay();
        loadPayPrices();
        resumeVideo();
    }

    @Override
    public void initData() {
        // A transparent status bar lets the video show behind it, which is why the action bar is
        // pushed down by the status bar height below.
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT, false);

        player = new VideoPlayer(this);
        getBinding().playerView.setPlayer(player.getPlayer());
        videoUri = Uri.parse(StringDecoder.decrypt("", ""));
        // The video is played from a decoded URI stored in videoUri.
        player.playUri(videoUri, true);

        getBinding().actionBar.titleText.setText(StringDecoder.decrypt("", ""));
        getBinding().actionBar.titleText.setTextColor(Color.parseColor(StringDecoder.decrypt("", "")));
        getBinding().actionBar.backIcon.setImageResource(R.mipmap.icon_pay_close1);
        int padding = SizeUtils.dp2px(6);
        getBinding().actionBar.backIcon.setPadding(padding, padding, padding, padding);
        getBinding().actionBar.backIcon.setOnClickListener(this::onCloseClick);
        int statusBarHeight = BarUtils.getStatusBarHeight();
        ViewGroup.LayoutParams barParams = getBinding().actionBar.getRoot().getLayoutParams();
        // The top margin is set only when the bar's layout params support margins; otherwise the
        // bar keeps its layout position.
        if (barParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) barParams).topMargin = statusBarHeight;
        }

        getBinding().protocolLayout.setOnClickListener(this::onAgreeToggle);

        getBinding().payPriceList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        priceAdapter = new PayPriceAdapter();
        getBinding().payPriceList.setAdapter(priceAdapter);
        // Spacing for the price cards: the first gets 14dp left and 10dp right, the last 10dp left
        // and 14dp right, the rest none. With three cards the gaps are 10dp, then 10dp, and 14dp
        // at each edge; a single card takes the first branch, giving 14dp and 10dp.
        getBinding().payPriceList.addItemDecoration(new ItemDecoration() {
            @Override
            public void onItemOffset(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                        @NonNull RecyclerView.State state, int position, int total,
                                        boolean isFirst, boolean isLast) {
                if (isFirst) {
                    outRect.left = SizeUtils.dp2px(14);
                    outRect.right = SizeUtils.dp2px(10);
                } else if (isLast) {
                    outRect.left = SizeUtils.dp2px(10);
                    outRect.right = SizeUtils.dp2px(14);
                } else {
                    outRect.left = 0;
                    outRect.right = 0;
                }
            }
        });

        // The switch cycles the channel in place, while the two channel rows set it directly and
        // redraw both check icons.
        getBinding().switchPay.setOnClickListener(this::onPayTypeToggle);
        getBinding().aliPayLayout.setOnClickListener(this::onSecondPayClick);
        getBinding().wxPayLayout.setOnClickListener(this::onFirstPayClick);
        getBinding().payButton.setOnClickListener(this::onPayClick);

        // Three clickable spans in the agreement text open the service agreement, open the privacy
        // policy, or toggle the agreement box through protocolLayout.
        List<SpanTextUtil.SpanBean> agreementSpans = new ArrayList<>();
        agreementSpans.add(new SpanTextUtil.SpanBean(StringDecoder.decrypt("", ""),
                Color.parseColor(StringDecoder.decrypt("", "")), this::openServiceAgreement));
        agreementSpans.add(new SpanTextUtil.SpanBean(StringDecoder.decrypt("", ""),
                Color.parseColor(StringDecoder.decrypt("", "")), this::openPrivacyPolicy));
        agreementSpans.add(new SpanTextUtil.SpanBean(StringDecoder.decrypt("", ""),
                Color.parseColor(StringDecoder.decrypt("", "")), this::triggerPayButton));
        SpanTextUtil.Companion.applyClickSpans(getBinding().agreeText,
                StringDecoder.decrypt("", ""), agreementSpans);
    }

    //视频链接
    public Uri videoUri;

    @Override
    public void onDestroy() {
        // The player is released after the base class is destroyed; any exception is printed, not
        // rethrown.
        super.onDestroy();
        try {
            player.release2();
        } catch (Exception e) {
            System.out.println(StringDecoder.decrypt("", "")+e.getMessage());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only when the player is not already playing, as resumeVideo checks.
        resumeVideo();
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onAgreeToggle(View view) {
        // Only a stored Boolean.FALSE becomes true; any other stored value becomes false.
        agreed.setValue(agreed.getValue() == Boolean.FALSE);
    }

    /**
     * Flips between channel 1 and 2: a value of 1 becomes 2, any other value becomes 1. The pay
     * icon and label change here, but the row check icons do not.
     */
    private void onPayTypeToggle(View view) {
        if (payType == 1) {
            payType = 2;
            getBinding().payIcon.setImageResource(R.mipmap.pay_page_icon4);
            getBinding().payWayText.setText(StringDecoder.decrypt("", ""));
        }else {
            payType = 1;
            getBinding().payIcon.setImageResource(R.mipmap.pay_page_icon3);
            getBinding().payWayText.setText(StringDecoder.decrypt("", ""));
        }
    }

    private void onSecondPayClick(View view) {
        payType = 2;
        refreshPayTypeIcons();
    }

    private void onFirstPayClick(View view) {
        payType = 1;
        refreshPayTypeIcons();
    }

    /**
     * Called from the agreement dialog: it records consent and clicks the pay button again, so
     * onPayClick runs a second time and now passes the agreement check.
     */
    private void onAgreeConfirmed(View view) {
        agreed.setValue(true);
        if (getBinding() != null) {
            getBinding().payButton.performClick();
        }
    }

    /**
     * Checks run in order: on VIVO devices the user must be logged in, then the agreement must be
     * accepted, and only then is the order created with the selected price or the defaults.
     */
    private void onPayClick(View view) {
        if (BrandChecker.INSTANCE.isBrand(BrandChecker.Brand.VIVO)) {
            // A false result stops payment here; the true argument is passed to UserManager and
            // its effect is not visible in this class.
            if (!UserManager.INSTANCE.checkLoggedIn(true)) {
                return;
            }
        }
        // Null and false both count as not agreed; the dialog is attached to the clicked view and
        // this click goes no further.
        if (agreed.getValue() != Boolean.TRUE) {
            new AgreePayAgreementDialog()
                    .setClickListener(this::onAgreeConfirmed)
                    .attachToView(view);
            return;
        }
        PayPriceAdapter.PayPriceItem selectedItem = priceAdapter.getSelectedItem();
        String offerPrice;
        String offerDays;
        // With no selection the field defaults are used; createOrder still rejects them if either
        // is empty.
        if (selectedItem == null) {
            offerPrice = defaultMemberPrice;
            offerDays = defaultDay;
        } else {
            offerPrice = selectedItem.bean.getMemberPrice();
            offerDays = selectedItem.bean.getDay();
        }
        createOrder(offerPrice, offerDays);
    }

    /**
     * Shared by both payment managers; the loading dialog shown in createOrder stays up until one
     * of these methods runs or startPayment rejects the order.
     */
    public final PayResultCallback payCallback = new PayResultCallback() {
        @Override
        public void onSuccess() {
            dismissLoading();
            UserManager.INSTANCE.refreshUserInfo();
            // Waits 1000 ms on the UI thread before closing the screen, after requesting a user
            // info refresh.
            ThreadUtils.runOnUiThreadDelayed(this::finishActivity, 1000);
        }

        @Override
        public void onCancel() {
            dismissLoading();
        }

        // Calls the outer activity's finish, so the delayed task can refer to it as a method of
        // this callback.
        public final void finishActivity() {
            finish();
        }
    };

    public final void createOrder(String submittedPrice, String submittedDays) {
        // Empty price or day count shows a toast and returns before any loading dialog appears, so
        // nothing needs dismissing.
        if (TextUtils.isEmpty(submittedPrice) || TextUtils.isEmpty(submittedDays)) {
            ToastUtils2.INSTANCE.show(StringDecoder.decrypt("", ""));
            return;
        }
        showLoading(StringDecoder.decrypt("", ""));
        // Logged-in users call travelerAndroidPay with channel, price and days; others call
        // androidPay, which also sends the cached OAID and a decoded constant.
        if (UserManager.INSTANCE.checkLoggedIn()) {
            // 已登录
            RetrofitClient.getInstance().getService().travelerAndroidPay(payType, submittedPrice, submittedDays)
                    .enqueue(new LifecycleAwareCallback<OrderBean>() {
                        @Override
                        public void onSuccess(DecryptIntercept.ResponseBean<OrderBean> bean) {
                            // On success the loading dialog stays up; startPayment or payCallback
                            // closes it.
                            startPayment(bean.objResult);
                        }

                        @Override
                        public void onError(int errorCode, String message) {
                            // A failed request closes the loading dialog and shows the server
                            // message.
                            dismissLoading();
                            ToastUtils2.INSTANCE.show(message);
                        }
                    });
        } else {
            // 未登录：额外带上 OAID
            String oaid = OaidHelper.getCachedOaid();
            RetrofitClient.getInstance().getService().androidPay(payType, submittedPrice, submittedDays,oaid, StringDecoder.decrypt("", ""))
                    .enqueue(new LifecycleAwareCallback<OrderBean>() {
                        @Override
                        public void onSuccess(DecryptIntercept.ResponseBean<OrderBean> bean) {
                            startPayment(bean.objResult);
                        }

                        @Override
                        public void onError(int errorCode, String message) {
                            dismissLoading();
                            ToastUtils2.INSTANCE.show(message);
                        }
                    });
        }
    }

    /**
     * Builds the two banners and the tag strip, and links the top banner to the tags in both
     * directions.
     */
    public final void initBanners() {
        List<Integer> galleryItems = new ArrayList<>();
        galleryItems.add(R.mipmap.pay_page_icon12);
        galleryItems.add(R.mipmap.pay_page_icon13);
        galleryItems.add(R.mipmap.pay_page_icon14);
        getBinding().banner.setBannerGalleryMZ(70);
        getBinding().banner.addItemDecoration(new ItemDecoration() {
            @Override
            public void onItemOffset(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                        @NonNull RecyclerView.State state, int position, int total,
                                        boolean isFirst, boolean isLast) {
                // 5dp on each side of every gallery page gives 10dp between neighbours.
                outRect.left = SizeUtils.dp2px(5);
                outRect.right = SizeUtils.dp2px(5);
            }
        });
        getBinding().banner.addBannerLifecycleObserver(this)
                .setAdapter(new BannerImageAdapter<Integer>(galleryItems) {
                    @Override
                    public void onBindView(BannerImageHolder holder, Integer item, int position, int size) {
                        holder.imageView.setImageResource(item);
                    }
                });

        List<Integer> bannerImages = new ArrayList<>();
        bannerImages.add(R.mipmap.banner_vip_1);
        bannerImages.add(R.mipmap.banner_vip_2);
        bannerImages.add(R.mipmap.banner_vip_3);
        bannerImages.add(R.mipmap.banner_vip_4);
        bannerImages.add(R.mipmap.banner_vip_5);
        bannerImages.add(R.mipmap.banner_vip_6);
        bannerImages.add(R.mipmap.banner_vip_7);
        getBinding().topBanner.addBannerLifecycleObserver(this)
                .setAdapter(new BannerImageAdapter<Integer>(bannerImages) {
                    @Override
                    public void onBindView(BannerImageHolder holder, Integer item, int position, int size) {
                        holder.imageView.setImageResource(item);
                        // FIT_START aligns each image to the start of its view instead of centring
                        // it.
                        holder.imageView.setScaleType(ImageView.ScaleType.FIT_START);
                    }
                });
        getBinding().topBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Keeps the tag strip in step with the top banner by marking and scrolling to the tag
            // at the same index.
            @Override
            public void onPageSelected(int position) {
                tagAdapter.selectItem(position);
                getBinding().tagList.smoothScrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        tagAdapter = new BannerTagAdapter();
        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                // The tag index is shifted by one because this banner in loop mode keeps an extra
                // leading page, so item position + 1 shows that tag's image.
                getBinding().topBanner.setCurrentItem(position + 1);
            }
        });
        getBinding().tagList.setLayoutManager(new LinearLayoutManager(PayActivity.this,
                LinearLayoutManager.HORIZONTAL, false));
        // Tags get 10dp at the outer edges and 5dp on each inner side, so neighbours sit 10dp
        // apart.
        getBinding().tagList.addItemDecoration(new ItemDecoration() {
            @Override
            public void onItemOffset(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                        @NonNull RecyclerView.State state, int position, int total,
                                        boolean isFirst, boolean isLast) {
                if (isFirst) {
                    outRect.left = SizeUtils.dp2px(10);
                } else {
                    outRect.left = SizeUtils.dp2px(5);
                }
                if (isLast) {
                    outRect.right = SizeUtils.dp2px(10);
                } else {
                    outRect.right = SizeUtils.dp2px(5);
                }
            }
        });
        getBinding().tagList.setAdapter(tagAdapter);
    }

    public final void loadPayPrices() {
        RetrofitClient.getInstance().getService()
                .getPayPrice().enqueue(new LifecycleAwareCallback<PayPriceBean>() {
                    @Override
                    public void onSuccess(@Nullable DecryptIntercept.ResponseBean<PayPriceBean> bean) {
                        // Each server price becomes a list item, and each entry whose default flag
                        // matches the decoded value is passed to setCheckedIndex, so with several
                        // matches the last index passed is the final call.
                        ArrayList<PayPriceBean> resultArray = bean.arrayResult;
                        List<PayPriceAdapter.PayPriceItem> priceItems = new ArrayList<>();
                        for (int i = 0; i < resultArray.size(); i++) {
                            PayPriceBean priceBean = resultArray.get(i);
                            priceItems.add(new PayPriceAdapter.PayPriceItem(priceBean));
                            if (TextUtils.equals(StringDecoder.decrypt("", ""), priceBean.isDefault())) {
                                priceAdapter.setCheckedIndex(i);
                            }
                        }
                        // The checked index is set before the list is submitted.
                        priceAdapter.submitList(priceItems);
                    }

                    @Override
                    public void onError(int errorCode, @Nullable String message) {

                    }
                });
    }

    /**
     * Called by the agreed observer; the true icon is the same checked image used for the selected
     * payment channel.
     */
    public final void updateAgreeIcon(Boolean value) {
        if (value) {
            getBinding().protocolCheck.setImageResource(R.mipmap.pay_page_icon6);
        } else {
            getBinding().protocolCheck.setImageResource(R.mipmap.pay_page_icon5);
        }
    }

    public final void openServiceAgreement() {
        WebActivity.openUrl(this, WebActivity.getFixedText());
    }

    public final void openPrivacyPolicy() {
        WebActivity.openUrl(this, WebActivity.getPresetText());
    }

    /**
     * Bound to the third agreement span; it goes through protocolLayout's click handler, so it
     * toggles agreement instead of paying.
     */
    public final void triggerPayButton() {
        getBinding().protocolLayout.performClick();
    }

    /**
     * 根据服务器配置的 defaultPay 设置默认支付方式
     */
    public final void applyDefaultPay() {
        // With no config, or a value matching none of the four decoded options, payType keeps its
        // current value and only the icons are refreshed.
        SystemConfigBean config = UserManager.INSTANCE.getSystemConfig();
        if (config != null) {
            if (TextUtils.equals(config.getDefaultPay(), StringDecoder.decrypt("", ""))) {
                // 微信支付
                payType = 1;
            } else if (TextUtils.equals(config.getDefaultPay(), StringDecoder.decrypt("", ""))) {
                // 支付宝支付
                payType = 2;
            } else if (TextUtils.equals(config.getDefaultPay(), StringDecoder.decrypt("", ""))) {
                // 只开微信
                payType = 1;
                // When only WeChat Pay is offered, the Alipay row and the switch are hidden so the
                // channel cannot be changed.
                getBinding().aliPayLayout.setVisibility(View.GONE);
                getBinding().switchPay.setVisibility(View.GONE);
            } else if (TextUtils.equals(config.getDefaultPay(), StringDecoder.decrypt("", ""))) {
                // 只开支付宝
                payType = 2;
                // When only Alipay is offered, the WeChat row and the switch are hidden.
                getBinding().wxPayLayout.setVisibility(View.GONE);
                getBinding().switchPay.setVisibility(View.GONE);
            }
        }
        refreshPayTypeIcons();
    }

    public final void refreshPayTypeIcons() {
        // Both check icons are reset first, so exactly one ends up checked: Alipay when payType is
        // 2, WeChat for any other value.
        getBinding().aliCheck.setImageResource(R.mipmap.pay_page_icon5);
        getBinding().wxCheck.setImageResource(R.mipmap.pay_page_icon5);
        if (payType == 2) {
            getBinding().aliCheck.setImageResource(R.mipmap.pay_page_icon6);
            getBinding().payIcon.setImageResource(R.mipmap.pay_page_icon4);
            getBinding().payWayText.setText(StringDecoder.decrypt("", ""));
            return;
        }
        getBinding().wxCheck.setImageResource(R.mipmap.pay_page_icon6);
        getBinding().payIcon.setImageResource(R.mipmap.pay_page_icon3);
        getBinding().payWayText.setText(StringDecoder.decrypt("", ""));
    }

    public final void resumeVideo() {
        try {
            // Resumes only when not already playing; an exception, for example from a player not
            // yet created, is printed and ignored.
            if (!player.getPlayer().isPlaying()) {
                player.resume();
            }
        } catch (Exception e) {
            System.out.println(StringDecoder.decrypt("", "") + e.getMessage());
        }
    }

    public final void pauseVideo() {
        try {
            player.pause2();
        } catch (Exception e) {
            System.out.println(StringDecoder.decrypt("", "") + e.getMessage());
        }
    }

    /**
     * 启动支付流程
     * <p>
     * 支付方式逻辑：
     * - payType == 1 (微信)：使用 sign 与 mch_id 走签名支付
     * - payType == 2 (支付宝)：使用 body
     */
    public final void startPayment(OrderBean orderBean) {
        // Reads payType at the time the order response arrives; channel 2 needs a non-empty body
        // string, and any other channel needs a sign object with an app id and a non-empty
        // merchant id.
        if (payType == 2) {
            // 支付宝支付
            String aliPayPayload = orderBean.getBody();
            // A missing Alipay payload shows a toast and closes the loading dialog, since no
            // payment callback will run.
            if (TextUtils.isEmpty(aliPayPayload)) {
                ToastUtils2.INSTANCE.show(StringDecoder.decrypt("", ""));
                dismissLoading();
                return;
            }
            // The app-wide paying flag is set just before the payment SDK is started.
            MyApp.getInstance().getViewModel().setPaying(true);
            AliPayManager.INSTANCE.pay(this, aliPayPayload, payCallback);
            return;
        }
        OrderBean.WxPaySign wxSign = orderBean.getSign();
        String merchantId = orderBean.getMch_id();
        // The sign is checked for null before its app id is read; any missing piece ends the flow
        // with a toast and a closed dialog.
        if (wxSign == null || TextUtils.isEmpty(merchantId) || wxSign.getAppId() == null) {
            ToastUtils2.INSTANCE.show(StringDecoder.decrypt("", ""));
            dismissLoading();
            return;
        }
        MyApp.getInstance().getViewModel().setPaying(true);
        // A new WeChat Pay manager is built for each payment from the app id in the order's sign.
        WeChatPayManager wxPayManager = new WeChatPayManager(wxSign.getAppId());
        wxPayManager.pay(wxSign, merchantId, payCallback);
    }
}
