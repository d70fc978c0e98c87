package com.didi.unifylogin.api;

import java.util.List;

/** Stand-in for the unified login SDK's config API: the legal agreements its login page shows. */
public interface ILoginConfigApi {

    /** Sets the agreements the driver accepts when signing in. */
    void twentysixackcq(List<Law> laws);

    List<Law> getLaws();

    /** One legal agreement: its name and the page that shows it. */
    class Law {
        public final String name;
        public final String url;

        public Law(String name, String url) {
            this.name = name;
            this.url = url;
        }
    }
}
