// Stand-in for the MoPub ad SDK (not served by any registry): only the members the app calls.
package com.mopub.nativeads;

import java.util.HashMap;
import java.util.Map;

/** The layout of a native ad and the ids of its parts, keyed by what each part shows. */
public class ViewBinder {
    public final int layoutId;
    /**
     * Holds the ids in one map keyed by part name, whereas the real MoPub ViewBinder keeps each id
     * in its own field.
     */
    public final Map<String, Integer> viewIds;

    ViewBinder(int layoutId, Map<String, Integer> viewIds) {
        this.layoutId = layoutId;
        this.viewIds = viewIds;
    }

    public static class Builder {
        private final int layoutId;
        private final Map<String, Integer> viewIds = new HashMap<>();

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        private Builder put(String part, int id) {
            viewIds.put(part, id);
            return this;
        }

        public Builder titleId(int id) {
            return put("title", id);
        }

        public Builder textId(int id) {
            return put("text", id);
        }

        public Builder mainImageId(int id) {
            return put("mainImage", id);
        }

        public Builder iconImageId(int id) {
            return put("iconImage", id);
        }

        public Builder callToActionId(int id) {
            return put("callToAction", id);
        }

        public Builder privacyInformationIconImageId(int id) {
            return put("privacyInformationIconImage", id);
        }

        public Builder mediaViewId(int id) {
            return put("mediaView", id);
        }

        public Builder adIconViewId(int id) {
            return put("adIconView", id);
        }

        public Builder adChoicesRelativeLayoutId(int id) {
            return put("adChoicesRelativeLayout", id);
        }

        public Builder mediaLayoutId(int id) {
            return put("mediaLayout", id);
        }

        public ViewBinder build() {
            return new ViewBinder(layoutId, viewIds);
        }
    }
}
