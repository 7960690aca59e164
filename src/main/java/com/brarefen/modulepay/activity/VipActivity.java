/*
 * Shows a membership purchase screen: a horizontal list of products fetched by PayViewModel, a
 * tracked selected product, and Alipay/WeChat buttons that start payment through
 * VipActivityPresenter. initView builds the presenter and adapter; bindEvent then wires clicks,
 * requests the product list and observes it, so it relies on initView having run first because it
 * dereferences adapter. Arriving products pass through sortAppProducts into the adapter, and one
 * matching current_select_vip_type becomes selectProductInfo. startPay checks selection, login and
 * existing membership before presenter.toPay, and the presenter reports back through
 * createOrderIdFinish, PayStatus, refreshPayInfo and tokenFaild.
 */
package com.brarefen.modulepay.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.common.base.BaseActivity;
import com.brarefen.common.base.BaseRecylerAdapter;
import com.brarefen.common.utils.AppConfigInfo;
import com.brarefen.common.utils.SharedPreferencesUtil;
import com.brarefen.common.utils.ToastUtils;
import com.brarefen.modulepay.R;
import com.brarefen.modulepay.adapter.AppProductAdapter;
import com.brarefen.modulepay.databinding.ActivityVipBinding;
import com.brarefen.modulepay.entity.AppProductInfo;
import com.brarefen.modulepay.model.PayViewModel;
import com.brarefen.modulepay.util.AppPackageInfo;
import com.brarefen.modulepay.util.Constants;
import com.brarefen.modulepay.util.VTBUserVipUtil;
import com.viterbibi.module_user.activity.login.LoginActivity;
import com.viterbibi.module_user.entity.UserInfoEntity;
import com.viterbibi.module_user.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class VipActivity extends BaseActivity<ActivityVipBinding, VipActivityContract.Presenter>
        implements VipActivityContract.View
{
    /**
     * Loads the product list for an app key and publishes it through appProductInfos, which
     * bindEvent observes.
     */
    private final PayViewModel payViewModel = new PayViewModel();
    /**
     * Drives the initial highlight, the sort order and the preselected product.
     */
    private int current_select_vip_type = 4;
    private AppProductAdapter adapter;
    private List<AppProductInfo> productList = new ArrayList<AppProductInfo>();
    /**
     * Product that startPay charges for; null until a list arrives with a matching type or the
     * user taps an item, and startPay refuses while it is null.
     */
    private AppProductInfo selectProductInfo = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_vip);
    }

    @Override
    public void initView() {
        // The presenter must exist before startPay and PayStatus call toPay and refreshData on it.
        createPresenter(new VipActivityPresenter(this, this));
        // The status text is only overwritten for members; otherwise the layout's own text stays.
        if (VTBUserVipUtil.isVip()){
            binding.tvVipStatus.setText("已开通");
        }

        UserInfoEntity userInfo = UserInfoUtils.getInstance().getUserInfoEntity();
        // With no logged-in user the nickname view is left untouched; a user without a nickname
        // shows "-".
        if (userInfo != null) {
            String nickName = userInfo.getUserInfo().getNickname();
            binding.tvNickName.setText(nickName == null ? "-" : nickName);
        }

        // Starts with no data; showProductInfo fills it through addAllAndClear once the product
        // list arrives.
        adapter = new AppProductAdapter(this, null, R.layout.app_product_item);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // Every item gets 10 px on all four sides, so neighbouring items end up 20 px apart.
        binding.rvPayProduct.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = 10;  // 10像素间隔
                outRect.right = 10;  // 10像素间隔
                outRect.bottom = 10;
                outRect.top = 10;
            }
        });

        // Highlights type 4 before any product exists, so the matching item is marked as soon as
        // it is added.
        adapter.setSelectType(current_select_vip_type);


        binding.rvPayProduct.setLayoutManager(layoutManager);
        binding.rvPayProduct.setAdapter(adapter);
        // The WeChat button is only made visible when the build's application id equals this fixed
        // value.
        if (AppConfigInfo.APPLICATION_ID.equals("com.sao.miaokingjyw")) {
            binding.tvWxPay.setVisibility(View.VISIBLE);
        }

    }



    @Override
    public void bindEvent() {
        binding.tvAliPay.setOnClickListener(this);
        binding.tvWxPay.setOnClickListener(this);
        binding.tvPayDetail.setOnClickListener(this);

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The app's own package name is the key that picks which product list is returned.
        String appkey = AppPackageInfo.getPackageName(this);

        payViewModel.getAppProductList(this, appkey);

        // LiveData hands a new observer its latest value, so a list that loaded before this line
        // is still shown.
        payViewModel.appProductInfos.observeForever(new Observer<List<AppProductInfo>>() {
            @Override
            public void onChanged(List<AppProductInfo> productInfos) {
                showProductInfo(productInfos);
            }
        });

        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<AppProductInfo>() {
            @Override
            public void onItemClick(View view, int position, AppProductInfo appProductInfo) {

                // A null item changes no highlight but still clears the selection below, so a
                // later startPay stops at its null check.
                if (appProductInfo != null){
                    adapter.setSelectType(appProductInfo.getVip_type());
                }

                VipActivity.this.selectProductInfo = appProductInfo;

            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // The pay type passed on is 0 for Alipay and 1 for WeChat.
        if (id == R.id.tvAliPay) {
            startPay(0);
        } else if (id == R.id.tvWxPay) {
            startPay(1);
        } else if (id == R.id.tvPayDetail) {
            PayNoticeActivity.startActivity(this,AppConfigInfo.APP_NAME,AppConfigInfo.APP_COMPANY);
        }
    }


    private void vipTypeSelect(int vipTypeValue){
    }

    /**
     * Checks run in order: a product must be selected, a user must be logged in, and the chosen
     * tier must be above a current membership; only then is the order placed.
     */
    private void startPay(int payType) {

        if (this.selectProductInfo == null){
            showToast("获取会员信息错误");
            return;
        }

        UserInfoEntity userInfo = UserInfoUtils.getInstance().getUserInfoEntity();
        if (userInfo == null) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }

        // Amounts to selected type <= current type for a member: with current type 4, choosing 3
        // or 4 is refused, while 5 goes ahead.
        if ((selectProductInfo.getVip_type() == UserInfoUtils.getInstance().getVipType()
                || selectProductInfo.getVip_type() < UserInfoUtils.getInstance().getVipType())
                && UserInfoUtils.getInstance().isVip()){
            showToast("您已购买该类型会员");
            return;
        }

        // The dialog stays up until createOrderIdFinish or tokenFaild hides it.
        showLoadingDialog();
        // Stores 1 under BASE_SP_KEY_VIP before any payment result is known.
        SharedPreferencesUtil.putInt(this, Constants.BASE_SP_KEY_VIP,1);
        String packageName = com.viterbibi.module_user.utils.AppPackageInfo.getPackageName(this);

        presenter.toPay(this, userInfo.getToken(), packageName, selectProductInfo.getId(),payType);
    }



    /**
     * Linear scan returning the first product of the given type, or null when none matches.
     */
    private AppProductInfo getCurrentProductInfoWith(int vipTypeValue){
        for (AppProductInfo product:this.productList
             ) {
            if (product.getVip_type() == vipTypeValue){
                return product;
            }
        }

        return null;
    }

    private void showProductInfo(List<AppProductInfo> products){
        // A null list leaves the adapter's current items in place.
        if (products == null)
            return;

        List<AppProductInfo> sortProductList = sortAppProducts(products);
        adapter.addAllAndClear(sortProductList);

        // Scans the whole list, so with duplicate types the last match wins; with no match the
        // previous selection is kept.
        for (AppProductInfo product : sortProductList){
            if (product.getVip_type() == current_select_vip_type){
                this.selectProductInfo = product;
            }
        }
    }

    /// 服务器默认项排在最前，没有默认项时当前选中类型排在最前
    private List<AppProductInfo> sortAppProducts(List<AppProductInfo> products){

        // Example: [A type 1, B type 4, C type 2 default] gives [C, A, B]; without any default, [A
        // 1, B 4, C 2] gives [B, A, C] for selected type 4.
        List<AppProductInfo> resultList = new ArrayList<>();
        int pos_default = -1;
        int pos_select = -1;
        for (int index = 0; index < products.size(); index++){
            AppProductInfo product = products.get(index);
            // Later matches overwrite earlier ones, so with several defaults or same-type products
            // the last index is used.
            if (product.getIs_default() > 0){
                pos_default = index;
            }
            if (product.getVip_type() == current_select_vip_type){
                pos_select = index;
            }
        }

        if (pos_default >= 0){
            resultList.add(products.get(pos_default));
        }else if (pos_select >= 0){
            resultList.add(products.get(pos_select));
        }

        for (int index = 0;index < products.size();index++){
            if (index == pos_default){
                continue;
            }
            // The selected-type item is skipped only when it was moved to the front, that is when
            // no default exists.
            if (index == pos_select && pos_default < 0){
                continue;
            }
            resultList.add(products.get(index));
        }

        return resultList;
    }

    @Override
    public void createOrderIdFinish(boolean success) {
        // Closes the dialog opened in startPay whether or not the order was created.
        hideLoadingDialog();
        if (!success) {
            ToastUtils.showShort("创建订单失败");
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void PayStatus(boolean status) {
        if (status){
            ToastUtils.showShort("支付成功");
            // Shows the dialog again while refreshData reloads the user; refreshPayInfo hides it.
            showLoadingDialog();
            presenter.refreshData(this);
        }else {
            ToastUtils.showShort("支付失败");
        }
    }

    @Override
    public void refreshPayInfo(boolean status, UserInfoEntity data) {
        // Hides the dialog and closes the screen whatever the refresh status is.
        hideLoadingDialog();
        finish();
    }

    @Override
    public void tokenFaild() {
        hideLoadingDialog();
        ToastUtils.showShort("token失效，请重新登录");
    }




}
