package com.didi.unifylogin.base.api;

/** The login module's network layer, which LoginMock can stand in for. */
public interface ILoginNetBiz {
}
