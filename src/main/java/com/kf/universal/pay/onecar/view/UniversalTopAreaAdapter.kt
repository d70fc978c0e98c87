/*
 * Binds a list of fee items into RecyclerView rows and turns row taps into intents on a shared
 * PublishSubject. Callers set the subject, goods card, card type and flags through setters.
 * onBindViewHolder reads them only at bind time, so a change shows after the next rebind. Each
 * bind resets the recycled row, may attach the goods card, then wires either a checkbox toggle or
 * a link click, and reports an exposure event.
 */
package com.kf.universal.pay.onecar.view

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fin.pay.pay.util.OmegaUtils
import com.kf.universal.pay.biz.model.UniversalViewModel
import com.kf.universal.pay.onecar.R
import com.kf.universal.pay.onecar.manager.impl.UniversalMainPayIntent
import com.kf.universal.pay.onecar.view.onecar.ICardView
import com.kf.universal.pay.onecar.view.onecar.UniversalPayDiscountPackageView
import com.kf.universal.pay.onecar.view.onecar.UniversalPayMemberCardView
import com.kf.universal.pay.onecar.view.onecar.UniversalPaySaveCardView
import io.reactivex.subjects.PublishSubject

/**
 * Items default to an empty list, so getItemCount returns zero until setItems replaces it.
 */
class UniversalTopAreaAdapter(val context: Context, private var items: List<UniversalViewModel.TotalFeeItem> = listOf()) : RecyclerView.Adapter<UniversalTopAreaAdapter.TopAreaViewHolder>() {
    /**
     * Null until setPublishSubject is called; every emit uses ?. so intents are dropped while it
     * is null.
     */
    private var publishSubject: PublishSubject<UniversalMainPayIntent>? = null
    /**
     * Compared against goodsCardType in onBindViewHolder to choose which card view cast to try.
     */
    companion object {
        const val SAVE_CARD_TYPE = 1;
        const val MEMBER_CARD_TYPE = 7;
        const val DISCOUNT_PACKAGE = 11;
    }

    /**
     * A single card view shared by all rows. The cast in onBindViewHolder must match
     * goodsCardType, or setCard receives null.
     */
    private var payGoodsView: ICardView? = null;
    /**
     * Zero matches no constant, so no card is attached until setGoodsCard supplies one of the
     * types.
     */
    private var goodsCardType: Int = 0;
    /**
     * When true, every row binds in the plain style and its checkbox is left unwired, even if the
     * item has a link or is checkable.
     */
    private var showConfirmArrivalStyle = false;
    /**
     * Appended to deduction links as use_reward and use_save_card at click time; both default to
     * 1.
     */
    private var useReward = 1
    private var useTimesCard = 1;

    override fun getItemCount(): Int {
        return items.size;
    }

    fun setUseReward(useReward: Int) {
        this.useReward = useReward;
    }

    fun setUseTimesCard(useTimesCard: Int) {
        this.useTimesCard = useTimesCard;
    }

    fun setGoodsCard(payGoodsView: ICardView, type: Int) {
        this.payGoodsView = payGoodsView;
        this.goodsCardType = type;
    }

    fun setShowConfirmArrivalStyle(isShow :Boolean) {
        showConfirmArrivalStyle = isShow;
    }

    /**
     * Clears listeners, checkbox state and content left by a recycled row, so a previous item's
     * handlers cannot fire for the new item.
     */
    private fun resetItemView(view: UniversalTopAreaView ) {
        view.setOnClickListener(null);
        view.setCheckboxSelected(false);
        view.setCheckboxOnClickListener(null);
        view.reset();
    }

    /**
     * Replaces the whole list and rebinds every row without diffing, so each visible row sends its
     * exposure event again.
     */
    fun setItems(items: List<UniversalViewModel.TotalFeeItem>) {
        this.items = items;
        notifyDataSetChanged();
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopAreaViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.universal_top_area_item, parent, false)
        return TopAreaViewHolder(view);
    }

    class TopAreaViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val topAreaView: UniversalTopAreaView;

        init {
            topAreaView = itemView.findViewById(R.id.top_area_view);
        }
    }


    /**
     * Channel 119 is cleared by sending an empty times-card id and channel 177 is removed by
     * channel; any other channel emits nothing.
     */
    private fun unselectItem(item: UniversalViewModel.TotalFeeItem) {
        when (item.channel) {
            119 -> {
                publishSubject?.onNext(UniversalMainPayIntent.TimesCardID(""))
            }
            177 -> {
                publishSubject?.onNext(UniversalMainPayIntent.RemoveChannelID(item.channel))
            }
        }
    }

    /**
     * Mirrors unselectItem: channel 119 sends the item's deductionId and channel 177 adds the
     * channel.
     */
    private fun selectItem(item: UniversalViewModel.TotalFeeItem) {
        when (item.channel) {
            119 -> {
                publishSubject?.onNext(UniversalMainPayIntent.TimesCardID(item.deductionId))
            }
            177 -> {
                publishSubject?.onNext(UniversalMainPayIntent.AddChannelID(item.channel))
            }
        }
    }

    fun setPublishSubject(publishSubject: PublishSubject<UniversalMainPayIntent>?) {
        this.publishSubject = publishSubject;
    }

    override fun onBindViewHolder(holder: TopAreaViewHolder, position: Int) {
        resetItemView(holder.topAreaView);
        val item = items[position];
        // Example: type 1 with item channel 119 attaches the card as a save card view, while types
        // 7 and 11 attach it only on channel 110.
        when (goodsCardType) {
            SAVE_CARD_TYPE -> {
                if (item.channel == 119) {
                    holder.topAreaView.setCard(payGoodsView as? UniversalPaySaveCardView)
                }
            }
            MEMBER_CARD_TYPE -> {
                if (item.channel == 110) {
                    holder.topAreaView.setCard(payGoodsView as? UniversalPayMemberCardView)
                }
            }
            DISCOUNT_PACKAGE -> {
                if (item.channel == 110) {
                    holder.topAreaView.setCard(payGoodsView as? UniversalPayDiscountPackageView)
                }
            }
        }
        // Rows with no deduction link, or any row in confirm-arrival style, bind as checkbox rows;
        // all others bind as link rows.
        if ((TextUtils.isEmpty(item.deductionLink) || showConfirmArrivalStyle)){
            holder.topAreaView.bind(item, false, goodsCardType == SAVE_CARD_TYPE)
            if (item.checkable && !showConfirmArrivalStyle) {
                holder.topAreaView.setCheckboxSelected(item.selectStatus == 1)
                // Runs on every bind of a preselected item, so the subscriber receives the
                // selection again each time the row is rebound.
                if (item.selectStatus == 1) {
                    selectItem(item)
                }
                holder.topAreaView.setCheckboxOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The new state is the inverse of selectStatus as it was bound, and the
                        // adapter never writes it back. For example, selectStatus 1 gives false
                        // and calls unselectItem, and this repeats on later taps until setItems
                        // supplies an updated item.
                        val isSelected = item.selectStatus != 1;
                        if (isSelected) {
                            selectItem(item)
                        } else {
                            unselectItem(item)
                        }
                        // Sent for every checkable channel, including those for which selectItem
                        // and unselectItem emit nothing.
                        publishSubject?.onNext(UniversalMainPayIntent.CheckBoxClick(item.channel, isSelected))
                        val params: MutableMap<String, Any?> = HashMap()
                        params["deduction_channel"] = item.channel
                        params["deduction_status"] = item.deductionStatus
                        params["brand_coupon_id"] = item.brandCouponId
                        params["deduction_id"] = item.deductionId
                        params["select_status"] = isSelected
                        OmegaUtils.trackEvent("kf_pay_deduction_ck", params)
                    }
                })
            }
            } else {
                holder.topAreaView.bind(item, true, goodsCardType == SAVE_CARD_TYPE)
                holder.topAreaView.setCheckboxOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Example: link "a?x=1" with useReward 0 and useTimesCard 1 becomes
                        // "a?x=1&use_reward=0&use_save_card=1". Only & separators are added.
                        val deductionLink = item.deductionLink + "&use_reward=$useReward&use_save_card=$useTimesCard"
                        publishSubject?.onNext(UniversalMainPayIntent.DeductionClick(deductionLink))
                        val params: MutableMap<String, Any?> = HashMap()
                        params["deduction_channel"] = item.channel
                        params["deduction_status"] = item.deductionStatus
                        params["brand_coupon_id"] = item.brandCouponId
                        params["deduction_id"] = item.deductionId
                        OmegaUtils.trackEvent("kf_pay_deduction_ck", params)
                    }
                })
        }
        // Sent on every bind, including rebinds after scrolling or setItems.
        val params: MutableMap<String, Any?> = HashMap()
        params["deduction_channel"] = item.channel
        params["deduction_status"] = item.deductionStatus
        params["brand_coupon_id"] = item.brandCouponId
        params["deduction_id"] = item.deductionId
        OmegaUtils.trackEvent("kf_pay_deduction_sw", params)
    }

}
