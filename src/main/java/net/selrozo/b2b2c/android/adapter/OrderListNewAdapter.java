/*
 * Renders a list of payment groups, each holding one or more orders with their goods, and wires
 * every order's buttons to other screens or to server calls. convert clears the row's container,
 * then bindStoreItem inflates one block per order; bindSpuItem fills that block with one row per
 * goods line, and setOrderAction sets up the block's buttons from the order's show flags. Cancel,
 * receive and delete each post the application's token to the server. After a one-second pause
 * they post 1 on the EventBus and close the loading dialog of the hosting OrderListActivity.
 * Paying runs through getAndShowPayment, which loads the payment options and hands the user's
 * choice to requestWXpay or requestAlipay, and both of these finish the hosting activity once the
 * server answers.
 */
package net.selrozo.b2b2c.android.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.pay.PayDemoActivity;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ypy.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import net.selrozo.b2b2c.R;
import net.selrozo.b2b2c.android.MainFragmentManager;
import net.selrozo.b2b2c.android.bean.GoodGift;
import net.selrozo.b2b2c.android.bean.OrdersGoodsVo;
import net.selrozo.b2b2c.android.bean.OrdersPayVo;
import net.selrozo.b2b2c.android.bean.OrdersVo;
import net.selrozo.b2b2c.android.bean.PaymentBean;
import net.selrozo.b2b2c.android.bean.WXPayReq;
import net.selrozo.b2b2c.android.common.AddViewHolder;
import net.selrozo.b2b2c.android.common.Common;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.common.ShopHelper;
import net.selrozo.b2b2c.android.common.http.JsonUtil;
import net.selrozo.b2b2c.android.common.log.LogHelper;
import net.selrozo.b2b2c.android.custom.TToast;
import net.selrozo.b2b2c.android.custom.ToastGravity;
import net.selrozo.b2b2c.android.custom.dialog.NewDeleteDialog;
import net.selrozo.b2b2c.android.custom.dialog.PayChoosenDialog;
import net.selrozo.b2b2c.android.ui.order.OrderComplaintGoodActivity;
import net.selrozo.b2b2c.android.ui.order.OrderDeliveryInfoActivity;
import net.selrozo.b2b2c.android.ui.order.OrderDetailsActivity;
import net.selrozo.b2b2c.android.ui.order.OrderEvaluateActivity;
import net.selrozo.b2b2c.android.ui.order.OrderEvaluateAppendActivity;
import net.selrozo.b2b2c.android.ui.order.OrderListActivity;
import net.selrozo.b2b2c.android.ui.order.OrderRefundActivity;
import net.selrozo.b2b2c.android.ui.order.OrderReturnGoodActivity;
import net.selrozo.b2b2c.android.ui.order.OrderVirtualDetailsActivity;
import net.selrozo.b2b2c.android.ui.order.PaySuccessActivity;
import net.selrozo.b2b2c.android.util.BeanCallback;
import net.selrozo.b2b2c.android.util.ConstantBroadCast;
import net.selrozo.b2b2c.android.util.Global;
import net.selrozo.b2b2c.android.util.OkHttpUtil;
import net.selrozo.b2b2c.android.widget.recyclerView.BaseViewHolder;
import net.selrozo.b2b2c.android.widget.recyclerView.adapter.BaseQuickAdapter;

import okhttp3.Call;

/**
 * The inherited mContext is cast to OrderListActivity for the loading dialog and to Activity for
 * finish, so this adapter only works when its context is an OrderListActivity.
 */
public class OrderListNewAdapter extends BaseQuickAdapter<OrdersPayVo, BaseViewHolder> {

    /**
     * Supplies the token for every request, and is used to send the cart broadcast after a
     * buy-again succeeds.
     */
    private MyShopApplication application;
    /**
     * Put in front of each goods line's buy count, so a count of 3 shows as ×3.
     */
    private String goodNumPrefix ;//商品数量 ×
    /**
     * Each group bound with a positive unpaid amount overwrites this with that amount, formatted,
     * so it holds the value of the last such group bound.
     */
    private String allPrice ="";


    /**
     * Each row inflates listview_order_list_item, whose llStore container receives the order
     * blocks; no data list is given at construction.
     */
    public OrderListNewAdapter(MyShopApplication application) {
        super(R.layout.listview_order_list_item,null);
        this.application=application;
        goodNumPrefix= "×";
    }


    @Override
    protected void convert(BaseViewHolder helper, OrdersPayVo item) {

       // Rows are recycled, so the container must be emptied first; otherwise blocks from the item
       // previously shown in this row would stay above the new ones.
       final LinearLayout llStore = helper.getView(R.id.llStore);
        llStore.removeAllViews();
        // The group's online difference amount is passed as orderPay, and the same container is
        // passed both as the target and as the custom view.
        bindStoreItem(llStore, item.getOrdersOnlineDiffAmount(), item.getOrdersVoList(), item, llStore);

    }

    /**
     * Builds one listview_order_store_item block per order in ordersVoList and appends each to
     * llStore in list order; an empty list leaves the row with no blocks.
     */
    private void bindStoreItem(LinearLayout llStore, BigDecimal orderPay, List<OrdersVo> ordersVoList, final OrdersPayVo ordersPayVo, View customView) {
        for (final OrdersVo ordersVo : ordersVoList) {
            final AddViewHolder storeHolder = new AddViewHolder(mContext, R.layout.listview_order_store_item);
            final String ordersStateName = ordersVo.getOrdersStateName();
            int chainId = ordersVo.getChainId();

            TextView tvOrderState=storeHolder.getView(R.id.tvOrderState);
            TextView btnPayOrder=storeHolder.getView(R.id.btnPayOrder);

            // The tvStoreName field shows the order's creation time. The goods count sits between
            // two string resources; for example, goods lines bought 2 and 1 with one gift of 1
            // give a count of 4.
            storeHolder
                    .setText(R.id.tvStoreName, ordersVo.getCreateTime())
                    .setText(R.id.tvOrderState, ordersStateName)
                    .setText(R.id.tvOrderGoodsNum, mContext.getResources().getString(R.string.net_selrozo_b2b2c_android_adapter_orderlistadapter1)+getStoreGoods(ordersVo)+mContext.getResources().getString(R.string.net_selrozo_b2b2c_android_adapter_orderlistadapter2))
                    .setText(R.id.tvOrderAllPrice,  ShopHelper.getPriceStringUnit(ordersVo.getOrdersAmount()));

            LinearLayout llSpu= storeHolder.getView(R.id.llSpu);
            // Goods rows go into this block's own llSpu container; they don't go into the
            // group-level container.
            bindSpuItem(llSpu,ordersVo.getOrdersGoodsVoList(),tvOrderState,ordersStateName,ordersVo,llSpu,ordersPayVo);



            //赠品布局
          LinearLayout  llGift=storeHolder.getView(R.id.llGift);
            LinearLayout llGiftLayout  =storeHolder.getView(R.id.llGiftLayout);
            //底部操作触发事件
            setOrderAction(ordersVo,storeHolder);

            //待付款
            if (ordersPayVo.getOrdersOnlineDiffAmount().doubleValue() > Double.valueOf(0)) {
                btnPayOrder.setVisibility(View.VISIBLE);
                allPrice = ShopHelper.getPriceStringUnit(orderPay);
                // The click pays this order's own payId. Groups flagged as chain (isChain 1) are
                // skipped the same way as virtual ones, so for them the click does nothing.
                btnPayOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ordersPayVo.getIsChain() != 1 && ordersPayVo.getIsVirtual() != 1) {//虚拟订单不可支付
                            getAndShowPayment(ordersVo.getPayId());
                        }

                    }
                });
            } else {
                btnPayOrder.setVisibility(View.GONE);
            }



            // The block is added only after all its children and listeners are set, so it appears
            // fully configured.
            llStore.addView(storeHolder.getCustomView());

        }
    }


    //订单商品信息
    private void bindSpuItem(LinearLayout llStore,List<OrdersGoodsVo> ordersGoodsVoList,TextView tvOrderState,String ordersStateName,final OrdersVo ordersVo,View customView,final OrdersPayVo ordersPayVo){
        // One listview_order_spu_item row per goods line, appended to the order's llSpu in list
        // order; an empty goods list adds no rows.
        for(final OrdersGoodsVo ordersGoodsVo:ordersGoodsVoList){
            final AddViewHolder spuHolder =new AddViewHolder(mContext, R.layout.listview_order_spu_item);
            spuHolder
                    .setImage(R.id.ivGoodPic,ordersGoodsVo.getImageSrc())
                    .setText(R.id.tvGoodName,ordersGoodsVo.getGoodsName())
                    .setText(R.id.tvGoodsSPec,ordersGoodsVo.getGoodsFullSpecs())
                    .setText(R.id.tvGoodPrice,ShopHelper.getPriceStringUnit(ordersGoodsVo.getGoodsPrice()))
                    .setText(R.id.tvGoodsNum,goodNumPrefix + ordersGoodsVo.getBuyNum());

            // The return-goods screen gets both the order id and this goods line's id, so a return
            // always concerns a single line.
            spuHolder.setOnClickListener(R.id.btnOrderGood, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //退货
                    Intent intent = new Intent(mContext,
                            OrderReturnGoodActivity.class);
                    intent.putExtra("ordersId", ordersVo.getOrdersId());
                    intent.putExtra("ordersGoodsId",ordersGoodsVo.getOrdersGoodsId());
                    mContext.startActivity(intent);
                }
            });


           //退款
            spuHolder.setOnClickListener(R.id.btnOrderMoney,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the per-goods refund button only shows a short toast and
                            // starts no screen or request.
                            TToast.showShort(mContext,"订单退款功能升级中，请联系客服处理，感谢您的理解和支持！");

                        }
                    });

            // The complaint button shows only when the order allows complaints and this line has
            // no complaint yet (complainId 0). The label below shows instead when complainId is
            // above 0. For example, complainId 7 with showMemberComplain 1 shows the label, and
            // showMemberComplain 0 hides both.
            spuHolder.setVisible(R.id.btnOrderComplaint,ordersVo.getShowMemberComplain()==1&&ordersGoodsVo.getComplainId()==0);


//点击投诉

            spuHolder.setOnClickListener(R.id.btnOrderComplaint, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The complaint screen gets the same order and goods-line ids as the return
                    // screen.
                    Intent intent = new Intent(mContext,
                            OrderComplaintGoodActivity.class);
                    intent.putExtra("ordersId", ordersVo.getOrdersId());
                    intent.putExtra("ordersGoodsId",ordersGoodsVo.getOrdersGoodsId());
                    mContext.startActivity(intent);
                }
            });



          spuHolder.setVisible(R.id.tvOrderComplaint,ordersVo.getShowMemberComplain()==1&&ordersGoodsVo.getComplainId()>0);
            // A tap on the goods row itself opens the order's detail screen. The group's isVirtual
            // picks the virtual or the normal detail screen; the order id comes from the goods
            // line.
            spuHolder.getCustomView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ordersPayVo.getIsVirtual() == 1) {
                        Intent intent = new Intent(mContext,
                                OrderVirtualDetailsActivity.class);
                        intent.putExtra(OrderVirtualDetailsActivity.ORDERSID, ordersGoodsVo.getOrdersId());
                        mContext.startActivity(intent);

                    } else {
                        Intent intent = new Intent(mContext,
                                OrderDetailsActivity.class);
                        // The normal detail screen also gets the group's isChain value as
                        // GOODSTYPE, so chain groups can be shown differently there.
                        intent.putExtra(OrderDetailsActivity.ORDERSID, ordersGoodsVo.getOrdersId());
                        intent.putExtra(OrderDetailsActivity.GOODSTYPE, ordersPayVo.getIsChain());
                        mContext.startActivity(intent);
                    }

                }
            });

            // Each row is added after its listeners are set.
            llStore.addView(spuHolder.getCustomView());
        }
}
    /**
     * Counts the items of an order: the sum of buyNum over its goods lines plus giftNum over its
     * gifts. For example, goods 2 and 3 with gift 1 give 6, and empty lists give 0.
     */
    private int getStoreGoods(OrdersVo ordersVo) {
        int num = 0;
        for (OrdersGoodsVo ordersGoodsVo : ordersVo.getOrdersGoodsVoList()) {
            num += ordersGoodsVo.getBuyNum();
        }
        for (GoodGift goodGift : ordersVo.getOrdersGiftVoList()) {
            num += goodGift.getGiftNum();
        }
        return num;
    }

    /**
     * Sets each bottom button of a freshly inflated order block from one of the order's show
     * flags, where 1 means show. A button that is shown also gets its click action.
     */
    private void setOrderAction(final OrdersVo ordersVo,AddViewHolder storeHolder ) {

        int chainId = ordersVo.getChainId();

        //底部操作按钮区域  ，这里不做绑定，直接点击触发各自的事件

        if (ordersVo.getShowRefundWaiting() == 1) {
            storeHolder.setVisible(R.id.btnOrderGoodRefund,true);
        } else {
            // When the order is waiting for a refund, only the refund-waiting button is made
            // visible. Every other button keeps the visibility defined in the layout, because the
            // holder is new for each order.
            storeHolder.setVisible(R.id.btnOrderGoodRefund,false);

            //取消订单btnOrderCancel
            if (ordersVo.getShowMemberCancel() == 1) {
                // Cancelling asks for confirmation first; the left button confirms and the right
                // button only dismisses.
                storeHolder.setVisible(R.id.btnOrderCancel,true);

                storeHolder.setOnClickListener(R.id.btnOrderCancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final NewDeleteDialog dialog = new NewDeleteDialog(mContext);
                        dialog.show();
                        // The left listener sends the cancel request only for orders that are
                        // neither virtual nor tied to a chain (chainId at or below 0). For any
                        // other order, confirming sends nothing.
                        dialog.setContent(mContext.getResources().getString(R.string.net_selrozo_b2b2c_android_adapter_orderlistadapter8));
                        dialog.setOnLeftListener(new NewDeleteDialog.OnLeftClickListener() {
                            @Override
                            public void onLeftClick() {
                                if (ordersVo.getIsVirtual() != 1 && ordersVo.getChainId() <= 0) {//虚拟订单、门店订单不可取消
                                    requestCancelOrder(ordersVo.getOrdersId());
                                }
                            }
                        });
                        dialog.setOnRightListener(new NewDeleteDialog.OnRightClickListener() {
                            @Override
                            public void onRightClick() {
                                dialog.dismiss();
                            }
                        });
                    }
                });
            } else {
                storeHolder.setVisible(R.id.btnOrderCancel,false);
            }

            //物流追踪   btnOrderShipping
            if (ordersVo.getShowShipSearch() == 1) {
                // The tracking screen receives the shipment number, the shipping code and the
                // first goods line's image. The order must have at least one goods line, since
                // get(0) on an empty list throws.
                storeHolder.setVisible(R.id.btnOrderShipping,true);

                storeHolder.setOnClickListener(R.id.btnOrderShipping,new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext,
                                OrderDeliveryInfoActivity.class);
                        intent.putExtra(OrderDeliveryInfoActivity.SHIPSN, ordersVo.getShipSn());
                        intent.putExtra(OrderDeliveryInfoActivity.SHIPCODE, ordersVo.getShipCode());
                        intent.putExtra(OrderDeliveryInfoActivity.SHIPIMG, ordersVo.getOrdersGoodsVoList().get(0).getImageSrc());
                        mContext.startActivity(intent);
                    }
                });
            } else {
                storeHolder.setVisible(R.id.btnOrderShipping,false);

            }

            //确认收货   btnOrderSure

            if (ordersVo.getShowMemberReceive() == 1) {
                // Confirming receipt uses the same dialog pattern as cancel. Unlike cancel and
                // delete, it sends the request with no virtual or chain check.
                storeHolder.setVisible(R.id.btnOrderSure,true);

                storeHolder.setOnClickListener(R.id.btnOrderSure, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final NewDeleteDialog dialog = new NewDeleteDialog(mContext);
                        dialog.show();
                        dialog.setContent(mContext.getResources().getString(R.string.net_selrozo_b2b2c_android_adapter_orderlistadapter9));
                        dialog.setOnLeftListener(new NewDeleteDialog.OnLeftClickListener() {
                            @Override
                            public void onLeftClick() {
                                requestSureOrder(ordersVo.getOrdersId());
                            }
                        });
                        dialog.setOnRightListener(new NewDeleteDialog.OnRightClickListener() {
                            @Override
                            public void onRightClick() {
                                dialog.dismiss();
                            }
                        });
                    }
                });
            } else {
                storeHolder.setVisible(R.id.btnOrderSure,false);
            }

            //评价  btnOrderEva
            if (ordersVo.getShowEvaluation() == 1) {
                storeHolder.setVisible(R.id.btnOrderEva,false);

                // The evaluation screen gets ordersId as a String, and ordersType 1 for virtual
                // orders or 0 otherwise.
                storeHolder.setOnClickListener(R.id.btnOrderEva, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext,
                                OrderEvaluateActivity.class);
                        intent.putExtra("ordersId", ordersVo.getOrdersId() + "");
                        intent.putExtra("ordersType", ordersVo.getIsVirtual() == 1 ? 1 : 0);
                        mContext.startActivity(intent);
                    }
                });
            } else {
                storeHolder.setVisible(R.id.btnOrderEva,false);
            }

            if (ordersVo.getShowEvaluationAppend() == 1) {
                storeHolder.setVisible(R.id.btnOrderEvaAg,false);

                //追加评论
                storeHolder.setOnClickListener(R.id.btnOrderEvaAg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //追加评价
                        Intent intent = new Intent(mContext,
                                OrderEvaluateAppendActivity.class);
                        // The append-evaluation screen also receives ordersId as a String. The
                        // receiving screen must read it with the matching type, since Intent
                        // extras are typed.
                        intent.putExtra("ordersId", ordersVo.getOrdersId() + "");
                        mContext.startActivity(intent);

                    }
                });

            } else {
                storeHolder.setVisible(R.id.btnOrderEvaAg,false);
            }

            //申请退款
            if (ordersVo.getShowMemberRefundAll() == 1) {
                // Refunding the whole order opens the refund screen with ordersId as an int,
                // unlike the evaluation screens.
                storeHolder.setVisible(R.id.btnRefundMoney,true);

                storeHolder.setOnClickListener(R.id.btnRefundMoney,new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intentAll = new Intent(mContext, OrderRefundActivity.class);
                        intentAll.putExtra("ordersId", ordersVo.getOrdersId());
                        mContext.startActivity(intentAll);
                    }
                });

            } else {
                storeHolder.setVisible(R.id.btnRefundMoney,false);
            }

            //删除订单

            if (ordersVo.getShowMemberDelete() == 1) {
                // Deleting asks for confirmation, and confirming sends the request only under the
                // same rule as cancel: not virtual and chainId at or below 0.
                storeHolder.setVisible(R.id.btnOrderDelete,true);
                storeHolder.setOnClickListener(R.id.btnOrderDelete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final NewDeleteDialog dialog = new NewDeleteDialog(mContext);
                        dialog.show();
                        dialog.setContent(mContext.getResources().getString(R.string.net_selrozo_b2b2c_android_adapter_orderlistadapter10));
                        dialog.setOnLeftListener(new NewDeleteDialog.OnLeftClickListener() {
                            @Override
                            public void onLeftClick() {
                                if (ordersVo.getIsVirtual() != 1 && ordersVo.getChainId() <= 0) {
                                    requestOrdersDelete(ordersVo.getOrdersId());
                                }
                            }
                        });
                        dialog.setOnRightListener(new NewDeleteDialog.OnRightClickListener() {
                            @Override
                            public void onRightClick() {
                                dialog.dismiss();
                            }
                        });
                    }
                });
            } else {
                storeHolder.setVisible(R.id.btnOrderDelete,false);

            }
        }
    }





    /**
     * Shows the host's loading dialog, then posts the token and ordersId. On success, a worker
     * thread waits one second, then posts the integer 1 on the default EventBus and closes the
     * dialog.
     */
    private void requestCancelOrder(int ordersId) {
        ((OrderListActivity) mContext).showLoadingDialog(mContext);
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("ordersId", ordersId + "");
        OkHttpUtil.postAsyn(mContext, "https://www.shop.example/api/member/orders/cancel",
                new BeanCallback<String>() {
                    @Override
                    public void response(String data) {
                        // The one-second wait runs off the callback's thread. If the sleep is
                        // interrupted, both the event and the dialog dismissal are skipped and
                        // only the stack trace is printed.
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    sleep(1000);
                                    EventBus.getDefault().post(1);
                                    ((OrderListActivity) mContext).dissMissLoadingDialog();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }

                        }.start();
                    }

                    @Override
                    public void fail(String error) {
                        // On a failure reported by the server, the base handling runs first, then
                        // the dialog closes and the error text is shown as a toast.
                        super.fail(error);
                        ((OrderListActivity) mContext).dissMissLoadingDialog();
                        ToastGravity.showShort(mContext, error);
                    }

                    @Override
                    public void error(Call call, Exception e, int id) {
                        // On a transport error, the dialog closes after the base handling, and no
                        // toast is shown here.
                        super.error(call, e, id);
                        ((OrderListActivity) mContext).dissMissLoadingDialog();
                    }
                }, params);
    }

    /**
     * Confirms receipt of the order with the same flow as cancel: loading dialog, post, a
     * one-second delayed EventBus 1 and dismissal on success, or dismissal plus toast on failure.
     */
    private void requestSureOrder(int id) {
        ((OrderListActivity) mContext).showLoadingDialog(mContext);
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("ordersId", id + "");
        OkHttpUtil.postAsyn(mContext, "https://www.shop.example/api/member/orders/receive",
                new BeanCallback<String>() {
                    @Override
                    public void response(String data) {

                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    sleep(1000);
                                    EventBus.getDefault().post(1);
                                    ((OrderListActivity) mContext).dissMissLoadingDialog();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }

                        }.start();
                    }

                    @Override
                    public void fail(String error) {
                        super.fail(error);
                        ((OrderListActivity) mContext).dissMissLoadingDialog();
                        ToastGravity.showShort(mContext, error);
                    }

                    @Override
                    public void error(Call call, Exception e, int id) {
                        super.error(call, e, id);
                        ((OrderListActivity) mContext).dissMissLoadingDialog();
                    }

                }, params);
    }

    /**
     * Also sends clientType android. On success, after the usual delay, event and dismissal, it
     * broadcasts SHOW_CART_URL through the application and then opens MainFragmentManager.
     */
    private void requestOrdersBuyAgain(int id) {
        ((OrderListActivity) mContext).showLoadingDialog(mContext);
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("ordersId", id + "");
        params.put("clientType", "android");
        OkHttpUtil.postAsyn(mContext, "https://www.shop.example/api/member/orders/buy/again",
                new BeanCallback<String>() {
                    @Override
                    public void response(String data) {
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    sleep(1000);
                                    EventBus.getDefault().post(1);
                                    ((OrderListActivity) mContext).dissMissLoadingDialog();
                                    Intent intent = new Intent(mContext,
                                            MainFragmentManager.class);
                                    // The broadcast goes out before the main screen is started.
                                    application.sendBroadcast(new Intent(ConstantBroadCast.SHOW_CART_URL));
                                    mContext.startActivity(intent);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }

                        }.start();
                    }

                    @Override
                    public void fail(String error) {
                        super.fail(error);
                        ((OrderListActivity) mContext).dissMissLoadingDialog();
                        ToastGravity.showShort(mContext, error);
                    }

                    @Override
                    public void error(Call call, Exception e, int id) {
                        super.error(call, e, id);
                        ((OrderListActivity) mContext).dissMissLoadingDialog();
                    }
                }, params);
    }

    /**
     * Deletes the order with the same flow as cancel, with clientType android added to the
     * parameters.
     */
    private void requestOrdersDelete(int ordersId) {
        ((OrderListActivity) mContext).showLoadingDialog(mContext);
        HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("ordersId", ordersId + "");
        params.put("clientType", "android");
        OkHttpUtil.postAsyn(mContext, "https://www.shop.example/api/member/orders/delete",
                new BeanCallback<String>() {
                    @Override
                    public void response(String data) {
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    sleep(1000);
                                    EventBus.getDefault().post(1);
                                    ((OrderListActivity) mContext).dissMissLoadingDialog();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }

                        }.start();
                    }

                    @Override
                    public void fail(String error) {
                        super.fail(error);
                        ((OrderListActivity) mContext).dissMissLoadingDialog();
                        ToastGravity.showShort(mContext, error);
                    }

                    @Override
                    public void error(Call call, Exception e, int id) {
                        super.error(call, e, id);
                        ((OrderListActivity) mContext).dissMissLoadingDialog();
                    }
                }, params
        );
    }

    /**
     * Same as the two-argument form with the pay-later option turned off.
     */
    public void getAndShowPayment(int payId) {
        getAndShowPayment(payId, false);
    }

    /**
     * Fetches the payment details for payId with clientType app. The result decides between the
     * payment dialog and going straight to the success screen.
     */
    public void getAndShowPayment(int payId, final boolean showPayLater) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("token", application.getToken());
        params.put("clientType", "app");
        params.put("payId", payId + "");

        OkHttpUtil.postAsyn(mContext, "https://www.shop.example/api/member/buy/show/payment", new BeanCallback<String>() {
            @Override
            public void response(String data) {
                // The response is parsed into a PaymentBean, and its payAmount decides the path;
                // BigDecimal.compareTo returns 1 only when the amount is above zero.
                final PaymentBean paymentBean = JsonUtil.toBean(data, new TypeToken<PaymentBean>() {
                }.getType());
                Log.d("pay", "response: paymentBean = " + paymentBean);

                // For example, 0.00 goes to the success screen. 25.00 with allowPredeposit other
                // than 1 and an empty payment list shows a toast and stops, with no dialog.
                if (paymentBean.getPayAmount().compareTo(BigDecimal.ZERO) == 1) {
                    //存在支付金额，弹出支付方式对话框进行支付
                    if (paymentBean.getAllowPredeposit() != 1 && paymentBean.getPaymentList().isEmpty()) {
                        TToast.showShort(mContext, mContext.getResources().getString(R.string.net_selrozo_b2b2c_android_adapter_orderlistadapter12));
                        return;
                    }

                    // Saved to the shared Global field before the dialog opens, so it holds the
                    // amount of the most recent payment offered.
                    Global.currentPayAmount = paymentBean.getPayAmount();

                    final PayChoosenDialog dialog = new PayChoosenDialog(mContext, paymentBean);
                    // Each callback checks that the matching app is installed before sending the
                    // request. If it is not, a toast is shown and the dialog stays as it is.
                    dialog.setPayChoosen(new PayChoosenDialog.PayChoosen() {
                        @Override
                        public void requestWXpayUrl(boolean isPredepositPay, String psw) {
                            if (Common.isWeixinAvilible(mContext)) {
                                requestWXpay(paymentBean, isPredepositPay, psw, dialog);
                            } else {
                                ToastGravity.showShort(mContext, mContext.getResources().getString(R.string.net_selrozo_b2b2c_android_adapter_orderlistadapter20));
                            }
                        }

                        @Override
                        public void requestAlipayUrl(boolean isPredepositPay, String psw) {
                            if (Common.isAliPayInstalled(mContext)) {
                                requestAlipay(paymentBean, isPredepositPay, psw, dialog);
                            } else {
                                ToastGravity.showShort(mContext, mContext.getResources().getString(R.string.net_selrozo_b2b2c_android_adapter_orderlistadapter21));
                            }
                        }
                    });
                    // Passes the caller's pay-later choice to the dialog; the one-argument form
                    // always passes false.
                    dialog.setShowPaylater(showPayLater);
                    dialog.show();


                } else {
                    //不存在支付金额，直接跳转所支付状态,并结束当前activity
                    Intent intent = new Intent(mContext, PaySuccessActivity.class);
                    // PAYCHAIN (2) marks a payment that needed no money, as in BuyStep1Activity.
                    intent.putExtra("payWay", PaySuccessActivity.PAYCHAIN);
                    // Once the success screen starts, the host is finished, so mContext must be an
                    // Activity here.
                    mContext.startActivity(intent);
                    ((Activity) mContext).finish();
                }
            }

        }, params);
    }

    /**
     * Requests payment parameters for the bean's payId. With a predeposit payment, it sends
     * predepositPay 1 and the password; otherwise it sends 0 and no password.
     */
    private void requestWXpay(final PaymentBean paymentBean, boolean isPredepositPay, String psw, final PayChoosenDialog dialog) {
        final HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        final int payId = paymentBean.getPayId();
        params.put("payId", payId + "");
        if (isPredepositPay) {
            params.put("predepositPay", "1");
            params.put("payPwd", psw);
        } else {
            params.put("predepositPay", "0");
        }
        // Stored in the shared Global field before the request is sent, so it is set even if the
        // request later fails.
        Global.currentPayId = payId;

        OkHttpUtil.postAsyn(
                mContext,
                "https://www.shop.example/api/member/buy/pay/app/wxpay",
                new BeanCallback<String>() {
                    @Override
                    public void response(String data) {
                        // The choice dialog closes as soon as the server answers, whichever branch
                        // follows.
                        dialog.dismiss();
                        // When the server reports the payment as already settled, only a toast and
                        // an EventBus 1 follow, and the SDK is not called.
                        if (JsonUtil.toInteger(data, "isPayed") == 1) {
                            TToast.showShort(mContext, mContext.getResources().getString(R.string.net_selrozo_b2b2c_android_adapter_orderlistadapter13));
                            EventBus.getDefault().post(1);
                        } else {
                            WXPayReq wxPayReq = JsonUtil.toBean(data, "payParam", new TypeToken<WXPayReq>() {
                            }.getType());
                            // The API handle is created with the appid the server returned, and
                            // the request fields are copied one by one from payParam.
                            IWXAPI api = WXAPIFactory.createWXAPI(mContext, wxPayReq.getAppid());
                            PayReq req = new PayReq();
                            req.appId = wxPayReq.getAppid();
                            req.partnerId = wxPayReq.getPartnerid();
                            req.prepayId = wxPayReq.getPrepayid();
                            req.nonceStr = wxPayReq.getNoncestr();
                            req.timeStamp = wxPayReq.getTimestamp();
                            // The package value is read straight from the raw JSON, because
                            // package is a Java keyword and cannot be a bean field name.
                            req.packageValue = JsonUtil.toString(data, "payParam", "package");
                            req.sign = wxPayReq.getSign();
                            req.extData = "app data";
                            api.sendReq(req);
                        }
                        ((Activity) mContext).finish();
                    }

                }, params);
    }

    /**
     * Mirrors requestWXpay's parameters for the Alipay endpoint: predepositPay 1 with the
     * password, or 0 without it.
     */
    private void requestAlipay(final PaymentBean paymentBean, boolean isPredepositPay, String psw, final PayChoosenDialog dialog) {
        final HashMap<String, String> params = new HashMap<>();
        params.put("token", application.getToken());
        params.put("payId", paymentBean.getPayId() + "");
        if (isPredepositPay) {
            params.put("predepositPay", "1");
            params.put("payPwd", psw);
        } else {
            params.put("predepositPay", "0");
        }
        LogHelper.d("payId", paymentBean.getPayId() + "");

        OkHttpUtil.postAsyn(
                mContext,
                "https://www.shop.example/api/member/buy/pay/app/alipay",
                new BeanCallback<String>() {
                    @Override
                    public void response(String data) {
                        dialog.dismiss();
                        // The payId used afterwards is the String returned by the server, not the
                        // bean's int.
                        String payId = JsonUtil.toString(data, "payId");
                        // When the payment is already settled, the success screen opens with
                        // pay_type 0, payWay PAYNORMAL, the returned payId and payStyle 1.
                        if (JsonUtil.toInteger(data, "isPayed") == 1) {
                            Intent intent = new Intent(mContext, PaySuccessActivity.class);
                            intent.putExtra("pay_type", 0);
                            intent.putExtra("payWay", PaySuccessActivity.PAYNORMAL);
                            intent.putExtra("payId", payId);
                            intent.putExtra("payStyle", 1);
                            mContext.startActivity(intent);
                        } else {
                            //调起支付宝平台
                            PayDemoActivity pda = new PayDemoActivity(mContext, JsonUtil.toString(data, "payParamString"));
                            pda.setPayId(payId);
                            pda.doPay();
                        }
                        ((Activity) mContext).finish();

                    }
                }, params);
    }

}
