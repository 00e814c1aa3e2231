package com.baidu.mapapi.search.sug;

/** Stand-in for Baidu's suggestion search result (see the Baidu map stand-ins): its items. */
public class SuggestionResult {
    public static class SuggestionInfo {
        public String key;
        public String city;
        public String district;
        public String address;
    }
}
