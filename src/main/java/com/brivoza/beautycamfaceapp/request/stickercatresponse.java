/*
 * Gson fills these private fields by name from the JSON keys categoryWiseStickerList, name,
 * stickerList and sticker. A missing key leaves its field null, and the getters return it
 * unchecked. For example, {"categoryWiseStickerList":[{"name":"cached","stickerList":[]}]} gives
 * one category with an empty sticker list.
 */
package com.brivoza.beautycamfaceapp.request;

import java.util.List;

/** The sticker server's answer: the sticker categories, each with its stickers. */
public class stickercatresponse {
    private List<CategoryWiseStickerList> categoryWiseStickerList;

    public List<CategoryWiseStickerList> getCategoryWiseStickerList() {
        return categoryWiseStickerList;
    }

    public static class CategoryWiseStickerList {
        private String name;
        private List<StickerList> stickerList;

        public String getName() {
            return name;
        }

        public List<StickerList> getStickerList() {
            return stickerList;
        }

        public static class StickerList {
            /** The sticker image's URL. */
            private String sticker;

            public String getSticker() {
                return sticker;
            }
        }
    }
}
