/*
 * Looks up each view the goods detail fragment uses in the given source by resource id, stores it
 * in the matching field of the target, and attaches click handling to six of them. bind must run
 * after the fragment's layout exists, because every lookup is required: a missing id stops binding
 * with an error that names the field, and fields bound before that point stay set. unbind later
 * clears each field bound here, so the two calls are paired around the life of one layout.
 */
package net.selrozo.b2b2c.android.ui.good;

import android.view.View;

public class GoodDetailsFragment$$ViewBinder<T extends net.selrozo.b2b2c.android.ui.good.GoodDetailsFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is used only in the error message when the id is absent or the cast
    // fails. It plays no part in the lookup itself.
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.tvLoading, "field 'tvLoading'");
    // castView checks the found view against the field's declared type. A layout that puts a
    // different widget class under this id therefore fails here, not at first use.
    target.tvLoading = finder.castView(view, net.selrozo.b2b2c.R.id.tvLoading, "field 'tvLoading'");
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.bannerGoodImages, "field 'bannerGoodImages'");
    target.bannerGoodImages = finder.castView(view, net.selrozo.b2b2c.R.id.bannerGoodImages, "field 'bannerGoodImages'");
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.tvMinPrice, "field 'tvMinPrice'");
    target.tvMinPrice = finder.castView(view, net.selrozo.b2b2c.R.id.tvMinPrice, "field 'tvMinPrice'");
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.tvOriginPrice, "field 'tvOriginPrice'");
    target.tvOriginPrice = finder.castView(view, net.selrozo.b2b2c.R.id.tvOriginPrice, "field 'tvOriginPrice'");
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.tvDay, "field 'tvDay'");
    target.tvDay = finder.castView(view, net.selrozo.b2b2c.R.id.tvDay, "field 'tvDay'");
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.tvHour, "field 'tvHour'");
    target.tvHour = finder.castView(view, net.selrozo.b2b2c.R.id.tvHour, "field 'tvHour'");
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.tvMinute, "field 'tvMinute'");
    target.tvMinute = finder.castView(view, net.selrozo.b2b2c.R.id.tvMinute, "field 'tvMinute'");
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.tvSec, "field 'tvSec'");
    target.tvSec = finder.castView(view, net.selrozo.b2b2c.R.id.tvSec, "field 'tvSec'");
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.clDiscount, "field 'clDiscount'");
    target.clDiscount = finder.castView(view, net.selrozo.b2b2c.R.id.clDiscount, "field 'clDiscount'");
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.tvGoodsNameID, "field 'tvGoodsNameID'");
    target.tvGoodsNameID = finder.castView(view, net.selrozo.b2b2c.R.id.tvGoodsNameID, "field 'tvGoodsNameID'");
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.tvSalePrice, "field 'tvSalePrice'");
    target.tvSalePrice = finder.castView(view, net.selrozo.b2b2c.R.id.tvSalePrice, "field 'tvSalePrice'");
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.tvSaleLimit, "field 'tvSaleLimit'");
    target.tvSaleLimit = finder.castView(view, net.selrozo.b2b2c.R.id.tvSaleLimit, "field 'tvSaleLimit'");
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.llBatch0PriceModel, "field 'llBatch0PriceModel'");
    target.llBatch0PriceModel = finder.castView(view, net.selrozo.b2b2c.R.id.llBatch0PriceModel, "field 'llBatch0PriceModel'");
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.fblVoucher, "field 'fblVoucher'");
    target.fblVoucher = finder.castView(view, net.selrozo.b2b2c.R.id.fblVoucher, "field 'fblVoucher'");
    // The description names both the field and the handler because this view is used twice: it is
    // stored in llGetVoucher and also gets the listener below.
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.llGetVoucher, "field 'llGetVoucher' and method 'onClick'");
    target.llGetVoucher = finder.castView(view, net.selrozo.b2b2c.R.id.llGetVoucher, "field 'llGetVoucher'");
    // The listener goes on view, which is the same object just stored in the field.
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so a double tap
    // reaches onClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          // Every view routed to target.onClick passes itself as the argument, so that method has
          // to tell the views apart, for example by id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.clCut, "field 'clCut'");
    target.clCut = finder.castView(view, net.selrozo.b2b2c.R.id.clCut, "field 'clCut'");
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.llGoodDiscount, "field 'llGoodDiscount' and method 'onClick'");
    target.llGoodDiscount = finder.castView(view, net.selrozo.b2b2c.R.id.llGoodDiscount, "field 'llGoodDiscount'");
    // This listener follows the same routing as the one on llGetVoucher and ends in target.onClick
    // with the clicked view.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.llPromotionType, "field 'llPromotionType' and method 'onClick'");
    target.llPromotionType = finder.castView(view, net.selrozo.b2b2c.R.id.llPromotionType, "field 'llPromotionType'");
    // Each listener captures the final target parameter. Clicks keep calling into the fragment
    // that was bound, even after unbind has nulled its fields.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.clGoodDescription, "field 'clGoodDescription'");
    target.clGoodDescription = finder.castView(view, net.selrozo.b2b2c.R.id.clGoodDescription, "field 'clGoodDescription'");
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.wvImg, "field 'wvImg'");
    target.wvImg = finder.castView(view, net.selrozo.b2b2c.R.id.wvImg, "field 'wvImg'");
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.imgEmptyLogo, "field 'imgEmptyLogo'");
    target.imgEmptyLogo = finder.castView(view, net.selrozo.b2b2c.R.id.imgEmptyLogo, "field 'imgEmptyLogo'");
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.layoutSearch, "field 'layoutSearch'");
    target.layoutSearch = finder.castView(view, net.selrozo.b2b2c.R.id.layoutSearch, "field 'layoutSearch'");
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.tvEmptyTitle, "field 'tvEmptyTitle'");
    target.tvEmptyTitle = finder.castView(view, net.selrozo.b2b2c.R.id.tvEmptyTitle, "field 'tvEmptyTitle'");
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.tvEmptyBody, "field 'tvEmptyBody'");
    target.tvEmptyBody = finder.castView(view, net.selrozo.b2b2c.R.id.tvEmptyBody, "field 'tvEmptyBody'");
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.btnChoose, "field 'btnChoose'");
    target.btnChoose = finder.castView(view, net.selrozo.b2b2c.R.id.btnChoose, "field 'btnChoose'");
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.layoutEmpty, "field 'layoutEmpty'");
    target.layoutEmpty = finder.castView(view, net.selrozo.b2b2c.R.id.layoutEmpty, "field 'layoutEmpty'");
    // The layout id god_pc_detail differs from the field name godPcDetail, so renaming either one
    // means updating this id constant as well as the field.
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.god_pc_detail, "field 'godPcDetail' and method 'pcClick'");
    target.godPcDetail = finder.castView(view, net.selrozo.b2b2c.R.id.god_pc_detail, "field 'godPcDetail'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          // pcClick takes no argument, so the clicked view p0 is dropped here.
          target.pcClick();
        }
      });
    // Like god_pc_detail, top_btn maps an underscored id to a camel-case field. Error messages
    // name the field, not the id.
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.top_btn, "field 'topBtn' and method 'tabClick'");
    target.topBtn = finder.castView(view, net.selrozo.b2b2c.R.id.top_btn, "field 'topBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          // tabClick receives the clicked view, unlike pcClick.
          target.tabClick(p0);
        }
      });
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.llBtnGroupDetail, "field 'llBtnGroupDetail'");
    target.llBtnGroupDetail = finder.castView(view, net.selrozo.b2b2c.R.id.llBtnGroupDetail, "field 'llBtnGroupDetail'");
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.tvGoodsJingleID, "field 'tvGoodsJingleID'");
    target.tvGoodsJingleID = finder.castView(view, net.selrozo.b2b2c.R.id.tvGoodsJingleID, "field 'tvGoodsJingleID'");
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.tvGoodsType, "field 'tvGoodsType'");
    target.tvGoodsType = finder.castView(view, net.selrozo.b2b2c.R.id.tvGoodsType, "field 'tvGoodsType'");
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.tvPriceType, "field 'tvPriceType'");
    target.tvPriceType = finder.castView(view, net.selrozo.b2b2c.R.id.tvPriceType, "field 'tvPriceType'");
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.tvCutDesc, "field 'tvCutDesc'");
    target.tvCutDesc = finder.castView(view, net.selrozo.b2b2c.R.id.tvCutDesc, "field 'tvCutDesc'");
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.ivGoodsType, "field 'ivGoodsType'");
    target.ivGoodsType = finder.castView(view, net.selrozo.b2b2c.R.id.ivGoodsType, "field 'ivGoodsType'");
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.ivType, "field 'ivType'");
    target.ivType = finder.castView(view, net.selrozo.b2b2c.R.id.ivType, "field 'ivType'");
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.rvSelectSpec, "field 'rvSelectSpec'");
    target.rvSelectSpec = finder.castView(view, net.selrozo.b2b2c.R.id.rvSelectSpec, "field 'rvSelectSpec'");
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.rvList, "field 'rvList'");
    target.rvList = finder.castView(view, net.selrozo.b2b2c.R.id.rvList, "field 'rvList'");
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.clProduct, "field 'clProduct'");
    target.clProduct = finder.castView(view, net.selrozo.b2b2c.R.id.clProduct, "field 'clProduct'");
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.clProductContent, "field 'clProductContent'");
    target.clProductContent = finder.castView(view, net.selrozo.b2b2c.R.id.clProductContent, "field 'clProductContent'");
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.llProductionArea, "field 'llProductionArea'");
    target.llProductionArea = finder.castView(view, net.selrozo.b2b2c.R.id.llProductionArea, "field 'llProductionArea'");
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.tvAllProduct, "field 'tvAllProduct'");
    target.tvAllProduct = finder.castView(view, net.selrozo.b2b2c.R.id.tvAllProduct, "field 'tvAllProduct'");
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.tvProduct, "field 'tvProduct'");
    target.tvProduct = finder.castView(view, net.selrozo.b2b2c.R.id.tvProduct, "field 'tvProduct'");
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.tvMore, "field 'tvMore' and method 'onClick'");
    target.tvMore = finder.castView(view, net.selrozo.b2b2c.R.id.tvMore, "field 'tvMore'");
    // tvMore joins llGetVoucher, llGoodDiscount and llPromotionType in sending its clicks to
    // target.onClick.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.tvProductContent, "field 'tvProductContent'");
    target.tvProductContent = finder.castView(view, net.selrozo.b2b2c.R.id.tvProductContent, "field 'tvProductContent'");
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.tvPromotionDesc, "field 'tvPromotionDesc'");
    target.tvPromotionDesc = finder.castView(view, net.selrozo.b2b2c.R.id.tvPromotionDesc, "field 'tvPromotionDesc'");
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.ivPromotionType, "field 'ivPromotionType'");
    target.ivPromotionType = finder.castView(view, net.selrozo.b2b2c.R.id.ivPromotionType, "field 'ivPromotionType'");
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.tvDish, "field 'tvDish'");
    target.tvDish = finder.castView(view, net.selrozo.b2b2c.R.id.tvDish, "field 'tvDish'");
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.tvPostage, "field 'tvPostage'");
    target.tvPostage = finder.castView(view, net.selrozo.b2b2c.R.id.tvPostage, "field 'tvPostage'");
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.tvSales, "field 'tvSales'");
    target.tvSales = finder.castView(view, net.selrozo.b2b2c.R.id.tvSales, "field 'tvSales'");
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.ivUp, "field 'ivUp'");
    target.ivUp = finder.castView(view, net.selrozo.b2b2c.R.id.ivUp, "field 'ivUp'");
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.lineFull1, "field 'lineFull1'");
    // There is no castView here. The found view is assigned directly, so these fields accept any
    // view under their ids and are not type-checked.
    target.lineFull1 = view;
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.lineFull2, "field 'lineFull2'");
    target.lineFull2 = view;
    view = finder.findRequiredView(source, net.selrozo.b2b2c.R.id.groupDish, "field 'groupDish'");
    // groupDish is the last lookup. Changing the order of lookups only affects which fields are
    // already set when an earlier required view is missing.
    target.groupDish = finder.castView(view, net.selrozo.b2b2c.R.id.groupDish, "field 'groupDish'");
  }

  @Override
  public void unbind(T target) {
    // From here until the next bind, any code that reads these fields sees null.
    target.tvLoading = null;
    target.bannerGoodImages = null;
    target.tvMinPrice = null;
    target.tvOriginPrice = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSec = null;
    target.clDiscount = null;
    target.tvGoodsNameID = null;
    target.tvSalePrice = null;
    target.tvSaleLimit = null;
    target.llBatch0PriceModel = null;
    target.fblVoucher = null;
    target.llGetVoucher = null;
    target.clCut = null;
    target.llGoodDiscount = null;
    target.llPromotionType = null;
    target.clGoodDescription = null;
    target.wvImg = null;
    target.imgEmptyLogo = null;
    target.layoutSearch = null;
    target.tvEmptyTitle = null;
    target.tvEmptyBody = null;
    target.btnChoose = null;
    target.layoutEmpty = null;
    target.godPcDetail = null;
    target.topBtn = null;
    target.llBtnGroupDetail = null;
    target.tvGoodsJingleID = null;
    target.tvGoodsType = null;
    target.tvPriceType = null;
    target.tvCutDesc = null;
    target.ivGoodsType = null;
    target.ivType = null;
    target.rvSelectSpec = null;
    target.rvList = null;
    target.clProduct = null;
    target.clProductContent = null;
    target.llProductionArea = null;
    target.tvAllProduct = null;
    target.tvProduct = null;
    target.tvMore = null;
    target.tvProductContent = null;
    target.tvPromotionDesc = null;
    target.ivPromotionType = null;
    target.tvDish = null;
    target.tvPostage = null;
    target.tvSales = null;
    target.ivUp = null;
    // lineFull1 and lineFull2 are cleared like the cast fields, even though bind stored them
    // without a cast.
    target.lineFull1 = null;
    target.lineFull2 = null;
    target.groupDish = null;
  }
}
