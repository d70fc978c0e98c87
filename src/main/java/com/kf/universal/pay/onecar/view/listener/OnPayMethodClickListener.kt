package com.kf.universal.pay.onecar.view.listener

/** Callbacks of the pay-method list. */
interface OnPayMethodClickListener
