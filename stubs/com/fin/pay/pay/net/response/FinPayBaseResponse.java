package com.fin.pay.pay.net.response;

/** Stand-in for the payment SDK's base reply type, which pay callbacks are typed by. */
public class FinPayBaseResponse {
}
