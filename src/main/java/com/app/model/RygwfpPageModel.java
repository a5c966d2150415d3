/*
 * Lists the members on the post allocation page. Each MemberList carries the member's current post
 * as three strings (cj_id, job_name, job_label) and a jobsList of posts on offer that use the same
 * three fields. JobsList is nested two levels deep as a non-static inner class, so each post entry
 * is tied to its MemberList and, through it, to the page model. Every field defaults to "" or an
 * empty list.
 */
package com.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Post allocation page (getRygwfpPage). An empty cj_id means the member has no post yet.
 */
public class RygwfpPageModel implements Serializable {
    List<MemberList> memberList = new ArrayList<>();

    public List<MemberList> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<MemberList> memberList) {
        this.memberList = memberList;
    }

    public class MemberList implements Serializable {
        private String member_id = "";
        private String memname = "";
        private String pic_url = "";
        /**
         * The default "" is already the no-post state from the class comment, so a member built
         * without a reply value starts unassigned. Test it with isEmpty(), not against null.
         */
        private String cj_id = "";
        private String job_name = "";
        private String job_label = "";
        /**
         * Each member holds its own list of choices, so two members can be offered different
         * posts. getJobsList returns this list itself, not a copy.
         */
        List<JobsList> jobsList = new ArrayList<>();

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getMemname() {
            return memname;
        }

        public void setMemname(String memname) {
            this.memname = memname;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getCj_id() {
            return cj_id;
        }

        public void setCj_id(String cj_id) {
            this.cj_id = cj_id;
        }

        public String getJob_name() {
            return job_name;
        }

        public void setJob_name(String job_name) {
            this.job_name = job_name;
        }

        public String getJob_label() {
            return job_label;
        }

        public void setJob_label(String job_label) {
            this.job_label = job_label;
        }

        public List<JobsList> getJobsList() {
            return jobsList;
        }

        public void setJobsList(List<JobsList> jobsList) {
            this.jobsList = jobsList;
        }

        /**
         * A post the member can take; job_label picks the badge.
         */
        public class JobsList implements Serializable {
            /**
             * A JobsList entry has the same three fields as the member's current post, so a chosen
             * entry's values can be set on MemberList field for field.
             */
            private String cj_id = "";
            private String job_name = "";
            private String job_label = "";

            public String getCj_id() {
                return cj_id;
            }

            public void setCj_id(String cj_id) {
                this.cj_id = cj_id;
            }

            public String getJob_name() {
                return job_name;
            }

            public void setJob_name(String job_name) {
                this.job_name = job_name;
            }

            public String getJob_label() {
                return job_label;
            }

            public void setJob_label(String job_label) {
                this.job_label = job_label;
            }
        }
    }
}
