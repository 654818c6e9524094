package com.pelsavia.collaboration.model;

public interface CollaborationReview {
    /** Who must approve: 0 anyone, 1 everyone, 2 each in turn. */
    class ReviewType {
        /**
         * Not range-checked; values outside 0 to 2 are stored as given.
         */
        public final int type;

        public ReviewType(int type) { this.type = type; }
    }
}
