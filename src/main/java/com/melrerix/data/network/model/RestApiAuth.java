/*
 * Describes the dealer-info login call. Request produces the query parameters for the
 * getDealerInfo function, and Response maps the XML result element whose tlb child holds the
 * dealer.
 */
package com.melrerix.data.network.model;

import java.util.HashMap;
import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

public class RestApiAuth {

    private RestApiAuth() {
    }

    public static class Request {

        private static final String FUNCTION = "getDealerInfo";

        private static final String PARAM_FUNCTION = "function";
        private static final String PARAM_LOGIN = "login";
        private static final String PARAM_PASS = "pass";

        private String login;
        private String password;

        public void build(String _login, String _password) {
            login = _login;
            password = _password;
        }

        /**
         * A new map is built on each call, and a null login or password is stored as a null value.
         */
        public Map<String, String> getQueryParams() {
            Map<String, String> data = new HashMap<>();
            data.put(PARAM_FUNCTION, FUNCTION);
            data.put(PARAM_LOGIN, login);
            data.put(PARAM_PASS, password);
            return data;
        }
    }

    @Root(name = "result", strict = false)
    public static class Response {

        @Element(name = "tlb")
        private ApiDealerInfo dealer;

        /**
         * Success needs a dealer element and a non-negative id; since getId falls back to
         * dealer_id, a dealer with neither id gives -1 and fails.
         */
        public boolean isSuccess() {
            return (dealer != null)
                    && (dealer.getId() > -1);
        }

        public ApiDealerInfo getDealer() {
            return dealer;
        }
    }
}
