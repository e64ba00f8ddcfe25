/*
 * Drives a form for creating or editing a goods template, collecting a name, service category,
 * product SKU, spec text, remark and up to nine images, then passing them to XinzengPresenter. The
 * "方式" intent extra picks the mode: when it equals "编辑", the template named by the "Id" extra is
 * loaded and later submitted as an update; otherwise a new template is added. Images come from the
 * picture selector (request 1, whose files are uploaded) or a Chameleon gallery page (request 4),
 * and both paths reach addPics. Presenter results return through the XinzengView callbacks.
 */
package com.bravitia.merchant.module.fragment.me.sangpingmoban.xinzengmoban;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.didi.chameleon.sdk.CmlEngine;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.silencedut.router.Router;
import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.bravitia.merchant.adapter.GridImageTuiAdapter;
import com.bravitia.merchant.bean.AddGoodsTemplates;
import com.bravitia.merchant.bean.AddMerchantPhotos;
import com.bravitia.merchant.bean.CmlGoodsImg;
import com.bravitia.merchant.bean.GetSkuByCategory;
import com.bravitia.merchant.bean.GoodsTemplate;
import com.bravitia.merchant.bean.InitIndex;
import com.bravitia.merchant.cml.CmlUrl;
import com.bravitia.merchant.cml.CmlUtil;
import com.bravitia.merchant.dialog.TianjiasangpingDialog;
import com.bravitia.merchant.module.activity.login.LoginActivity;
import com.bravitia.merchant.router.Sangpinmoban;
import com.bravitia.merchant.utils.FullyGridLayoutManager;
import com.bravitia.merchant.utils.PictureSelectorUtils;
import com.bravitia.merchant.utils.ToastUtils;
import com.bravitia.merchant.widget.BottomSheetDialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.utils.Dialogv3Util;
import quaralix.esaisj.basic_core.utils.TosUtil;

import per.goweii.actionbarex.common.ActionBarCommon;

public class XinzengActivity extends BaseActivity<XinzengPresenter> implements Sangpinmoban,XinzengView {
    @BindView(R.id.abc)
    ActionBarCommon abc;
    private Context context;
    /**
     * SKU id chosen in the SKU dialog or loaded in edit mode; submit passes it unchanged, so it is
     * null if neither has happened.
     */
    private String skuid;
    /**
     * Backs the image grid and is shared by reference with the adapter, so every change must be
     * followed by an adapter notify call; the remaining-slot counts in selectImage and openGallery
     * are derived from its size.
     */
    private List<LocalMedia> selectList2 = new ArrayList<>();
    private GridImageTuiAdapter adapter;
    @BindView(com.bravitia.merchant.R.id.recycler)
    RecyclerView recycler;
    @BindView(com.bravitia.merchant.R.id.bind_mobanmingcheng)
    EditText bindMobanmingcheng;
    @BindView(com.bravitia.merchant.R.id.bind_fuwuleimu)
    TextView bindFuwuleimu;
    @BindView(com.bravitia.merchant.R.id.bind_sangpinleibie)
    TextView bindSangpinleibie;
    @BindView(com.bravitia.merchant.R.id.bind_sangpinguige)
    EditText bindSangpinguige;
    @BindView(com.bravitia.merchant.R.id.add_content)
    EditText addContent;
    /**
     * Category id sent on submit; in this class only onGetGoodsTemplates assigns it.
     */
    private String catId;

    /**
     * Given to the adapter, which calls it when the add-picture cell is tapped.
     */
    private GridImageTuiAdapter.onAddPicClickListener onAddPicClickListener = () -> selectImage();
    /**
     * Gallery images received through goodsImg, kept unique by URL; addGoodsTemplates closes the
     * screen only while this is empty.
     */
    private List<CmlGoodsImg> addToGalleryPics = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return com.bravitia.merchant.R.layout.activity_xinzengmoban;
    }

    @Override
    protected void initView() {
        context = this;
        BarUtils.setStatusBarLightMode(this, true);
        // Registration lets the router deliver sangpinmoban calls to this activity; onDestroy
        // undoes it.
        Router.instance().register(this);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        adapter = new GridImageTuiAdapter(this, onAddPicClickListener);
        // The cap of 9 matches the limits passed to the picker and the gallery page.
        adapter.setSelectMax(9);
        // The adapter holds the same list instance, so later edits to selectList2 appear after a
        // notify.
        adapter.setList(selectList2);
        TosUtil.tosInit(context);
        Dialogv3Util.init();

        Intent intent = getIntent();
        String fangshi = intent.getStringExtra("方式");
        // In edit mode the stored template is requested, and onGetGoodsTemplates fills the form
        // when it arrives.
        if (StringUtils.equals(fangshi, "编辑")) {
            abc.getTitleTextView().setText("编辑模板");
            String id = intent.getStringExtra("Id");
            presenter.getGoodsTemplates(id);
        } else {
            abc.getTitleTextView().setText("添加模板");
        }

        recycler.setAdapter(adapter);

    }

    private void selectImage() {
        BottomSheetDialogUtil.init(this, new String[]{"拍摄/从相册选择", "商品图库"}, "", (view, position) -> {
            // Position 0 is the camera/album option; any other position opens the gallery page.
            if (position == 0) {
                // The count already chosen is passed together with the cap of 9.
                int startIndex = selectList2.size();
                PictureSelectorUtils.ofImage(this, true, 1, startIndex, 9);
            } else {
                openGallery();
            }
        }).show();
    }

    private void openGallery() {
        Map<String, Object> params = new HashMap<>();
        // maxCount is the number of free slots, sent as a string: with 4 images already chosen it
        // is "5".
        params.put("maxCount", String.valueOf(9 - selectList2.size()));
        String galleryUrl = CmlUtil.appendOptions(CmlUrl.createCmlUrl(CmlUrl.H5_URL_Gallery), params);
        // The 4 here matches case 4 in onActivityResult, where the gallery's result is read.
        CmlEngine.getInstance().launchPage(this, galleryUrl, null, 4, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1: {
                List<LocalMedia> result = PictureSelectorUtils.forResult(this, resultCode, data);
                // A cancelled or empty pick returns without uploading anything.
                if (result == null || result.size() <= 0) {
                    return;
                }
                List<String> paths = new ArrayList<>();
                for (LocalMedia media : result) {
                    // Compressed paths are uploaded, or the original where none was made.
                    paths.add(TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath());
                }
                // Picked files are not added to the grid here; their paths go to the presenter for
                // upload.
                presenter.uploadFiles(paths);
                break;
            }
            case 4:
                // The gallery result is read only on RESULT_OK, so a cancel leaves the grid
                // untouched.
                if (resultCode == RESULT_OK) {
                    onGalleryData(data);
                }
                break;
            default:
                break;
        }
    }

    private void onGalleryData(Intent data) {
        if (ObjectUtils.isEmpty(data)) {
            return;
        }
        // The "result" extra holds a JSON array of strings, which is parsed into paths and
        // appended through addPics.
        List<String> list = GsonUtils.fromJson(data.getStringExtra("result"), new TypeToken<List<String>>() {
        }.getType());
        addPics(list);
    }

    @OnClick({com.bravitia.merchant.R.id.bind_fuwuleimu, com.bravitia.merchant.R.id.bind_sangpinleibie, com.bravitia.merchant.R.id.secondary, com.bravitia.merchant.R.id.lin_sangpinleibie, com.bravitia.merchant.R.id.re_wancheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.bravitia.merchant.R.id.bind_fuwuleimu:
            case com.bravitia.merchant.R.id.secondary:
                presenter.getInitIndex();
                break;
            case com.bravitia.merchant.R.id.bind_sangpinleibie:
            case com.bravitia.merchant.R.id.lin_sangpinleibie:
                // SKUs can only be listed once the service category field has text.
                if (StringUtils.isEmpty(bindFuwuleimu.getText().toString().trim())) {
                    ToastUtils.show("请选择服务类目");
                    return;
                }
                presenter.getSkuByCategory(catId);
                break;
            case com.bravitia.merchant.R.id.re_wancheng:
                //提交
                submit();
                break;
        }
    }

    @Override
    public void sangpinmoban(int position) {
        // position must be a valid index into selectList2, or remove throws
        // IndexOutOfBoundsException.
        selectList2.remove(position);
        adapter.notifyItemRemoved(position);
        // Rebinds the items after the removed one so their positions match the shifted list.
        adapter.notifyItemRangeChanged(position, selectList2.size());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Router.instance().unregister(this);
    }


    @Override
    public void getInitIndex(InitIndex initIndex) {
        ObjectUtils.isEmpty(initIndex.getResult());
    }

    @Override
    public void getSkuByCategory(GetSkuByCategory getSkuByCategory) {
        // The dialog's listener stores the chosen SKU id and shows category and SKU joined by ">",
        // for example "Drinks>Cola".
        new TianjiasangpingDialog(context).setData(getSkuByCategory).setListener((cat, skuName, skuId, productId) -> {
            skuid = skuId;
            bindSangpinleibie.setText(cat + ">" + skuName);
        }).show();
    }

    @Override
    public void addGoodsTemplates(AddGoodsTemplates addGoodsTemplates) {
        // Closes the screen only when goodsImg has recorded no gallery images.
        if (addToGalleryPics.size() == 0) {
            finish();
        }
    }

    @Override
    public void addGoodsTemplatesError(String error) {
        // Only two exact error texts are mapped: the 401 text opens login, and the
        // domain-resolution text shows a network toast; any other text is shown as it is.
        if (StringUtils.equals(error, "HTTP 401 Unauthorized")) {
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
        } else if (StringUtils.equals(error, "无法解析该域名")) {
            ToastUtils.show("网络异常，请稍后重试");
        } else {
            ToastUtils.show(error);
        }
    }


    private void submit() {
        // Validation stops at the first empty value, checking in this order: name, product
        // category, service category, spec, images. One toast is shown for that value.
        if (StringUtils.isEmpty(bindMobanmingcheng.getText().toString().trim())) {
            ToastUtils.show("请输入模板名称");
            return;
        }
        if (StringUtils.isEmpty(bindSangpinleibie.getText().toString().trim())) {
            ToastUtils.show("请选择商品类别");
            return;
        }
        if (StringUtils.isEmpty(bindFuwuleimu.getText().toString().trim())) {
            ToastUtils.show("请选择服务类目");
            return;
        }
        if (StringUtils.isEmpty(bindSangpinguige.getText().toString().trim())) {
            ToastUtils.show("请输入商品规格");
            return;
        }
        if (selectList2.size() == 0) {
            ToastUtils.show("请选择图片");
            return;
        }
        // Only paths are submitted; for gallery or loaded images these are the strings stored by
        // addPics.
        List<String> selectList = new ArrayList<>();
        for (LocalMedia localMedia : selectList2) {
            selectList.add(localMedia.getPath());
        }

        // The mode is read again from the intent, so it matches the mode chosen in initView.
        Intent intent = getIntent();
        String fangshi = intent.getStringExtra("方式");
        if (!StringUtils.equals("编辑", fangshi)) {
            presenter.addGoodsTemplates(
                    bindMobanmingcheng.getText().toString().trim(),
                    catId,
                    skuid,
                    bindSangpinguige.getText().toString().trim(),
                    selectList,
                    addContent.getText().toString().trim());
        } else {
            // An update also sends the template id from the "Id" extra.
            String id = intent.getStringExtra("Id");
            presenter.UpdateTemplates(bindMobanmingcheng.getText().toString().trim(),
                    catId,
                    id,
                    skuid,
                    bindSangpinguige.getText().toString().trim(),
                    selectList,
                    addContent.getText().toString().trim());
        }
    }

    private void addPics(List<String> paths) {
        // Records whether any incoming path was already present, so one toast covers every
        // duplicate in the batch.
        boolean repeat = false;
        for (String path : paths) {
            boolean exits = false;
            for (LocalMedia localMedia : selectList2) {
                // Matches by exact path string. Each new item is appended before the next path is
                // checked, so a path repeated within the same batch is also skipped: adding [a, b,
                // b] to a list holding a adds only b.
                if (TextUtils.equals(path, localMedia.getPath())) {
                    exits = true;
                    break;
                }
            }
            if (exits) {
                repeat = true;
            } else {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(path);
                localMedia.setMimeType("image/jpeg");
                localMedia.setCutPath(path);
                selectList2.add(localMedia);
            }
        }
        if (repeat) {
            ToastUtils.show("请勿添加相同图片");
        }
        // A full refresh is used because the number of appended items varies per call.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void goodsImg(List<CmlGoodsImg> list) {
        final List<String> paths = new ArrayList<>();
        for (CmlGoodsImg cmlGoodsImg : list) {
            // The images' URLs go into the grid as paths, and the full objects are also recorded
            // by addToGallery.
            paths.add(cmlGoodsImg.getUrl());
        }
        addPics(paths);

        addToGallery(list);
    }

    private void addToGallery(List<CmlGoodsImg> urls) {
        List<CmlGoodsImg> pics = new ArrayList<>();
        // Only images whose URL is not yet in addToGalleryPics are collected, then appended
        // together, which keeps that list unique by URL.
        for (CmlGoodsImg img : urls) {
            boolean exists = false;
            for (CmlGoodsImg pic : addToGalleryPics) {
                if (TextUtils.equals(img.getUrl(), pic.getUrl())) {
                    exists = true;
                    break;
                }
            }
            if (exists) {
            } else {
                pics.add(img);
            }
        }
        addToGalleryPics.addAll(pics);
    }

    @Override
    public void showImgLoading() {
        // Shown while images upload; hideImgLoading dismisses it.
        WaitDialog.show(this, "数据正在上传...");
    }

    @Override
    public void hideImgLoading() {
        WaitDialog.dismiss();
    }

    @Override
    public void onGetGoodsTemplates(GoodsTemplate result) {
        GoodsTemplate.Template detail = result.getDetail();
        bindMobanmingcheng.setText(detail.getTitle());
        bindFuwuleimu.setText(detail.getCategoriesName());
        // Uses the same "name>skuName" format as the SKU dialog.
        bindSangpinleibie.setText(detail.getProductName() + ">" + detail.getSkuName());
        addContent.setText(detail.getRemark());
        bindSangpinguige.setText(detail.getGoodsRemark());
        // catId and skuid are restored here because submit sends them and the form has no other
        // source for them in edit mode.
        catId = detail.getCategoriesID();
        skuid = detail.getSkuid();
        // Stored pictures go through addPics, so repeated paths are dropped.
        addPics(detail.getPics());
    }

    @Override
    public void onAddMerchantPhotos(AddMerchantPhotos result) {
        // The screen closes once the merchant photos call has returned.
        finish();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListen() {

    }

    @Override
    protected XinzengPresenter initPresenter() {
        return new XinzengPresenter();
    }

}
