/*
 * Central list of server addresses and request tags. Every endpoint constant is BASE_PATH followed
 * by one path segment, so changing BASE_PATH moves all of them at once; IMAGE_PATH and PHOTO_PATH
 * are separate roots, not endpoints. Tag holds string labels, each equal to its own constant name,
 * for only a subset of the requests; several endpoints, such as the bus and fee ones, have no tag.
 */
package com.school.banjarahills.util;

public class Apis {
    /**
     * Ends with a slash, so each endpoint suffix below is joined without adding one; a suffix that
     * began with a slash would produce a double slash.
     */
    public static  final String  BASE_PATH = "https://app.school-portal.example/sample_school/ws_api_v2/";
    /**
     * This is BASE_PATH without its final API folder; it also ends with a slash, so a relative
     * path appended to it lands under the site root.
     */
    public static  final String  IMAGE_PATH = "https://app.school-portal.example/sample_school/";
    /**
     * Points at a different host from the other two roots, so anything built from it is fetched
     * from that storage rather than from the school server.
     */
    public static final String PHOTO_PATH = "https://s3-us-west-2.amazonaws.com/sample-bucket/sample_school/";
    /**
     * Despite its prefix this is an endpoint like the rest; its segment differs from
     * API_GET_YEARS, so the two constants reach different routes.
     */
    public static final String ADI_GET_ACADEMIC_YEARS = BASE_PATH + "get_tbls_data";
    public static final String API_GET_YEARS= BASE_PATH+"get_academic_year";
    public static final String API_GET_STUDENT_LIST= BASE_PATH+"get_students_list";
    public static final String API_GET_STDENT_INFO= BASE_PATH+"student_data";
    public static final String API_GET_ATTENDANCE= BASE_PATH+"user_attendance";
    public static final String API_GET_ASSIGNMENTS= BASE_PATH+"view_assignments";
    public static final String API_GET_BUSES= BASE_PATH+"get_buses";
    public static final String API_GET_GPS_VALUES= BASE_PATH+"get_gps_values";
    public static final String API_GET_STUDENT_FEE_TOTAL= BASE_PATH+"get_student_fees_totals";
    public static final String API_GET_HOMEWORK_RLYS = BASE_PATH+"student_messages_replies";
    public static final String API_GET_STUDENT_PROFILE= BASE_PATH+"student_profile";
    public static final String API_SEND_MSG = BASE_PATH+"send_msg";
    public static final String API_STUDENT_MSG_RLY = BASE_PATH+"student_msgs_reply";
    public static final String API_GET_CONTACT_INFO= BASE_PATH+"contact_info";
    public static final String API_RECENT_NOTIFICATIONS= BASE_PATH+"notifications";
    public static final String API_NOTIFICATION_RESPONSE= BASE_PATH+"notifications_response";
    public static final String API_GET_OTP= BASE_PATH+"verify_mob_number";
    public static final String API_GET_GALLERY= BASE_PATH+"media_gallery";
    public static final String API_GET_MSG_CATEGORIE_DATA= BASE_PATH+"get_templates_categories_data";
    public static final String API_SEND_MSG_TO_SELECTED_USERS= BASE_PATH+"send_msg_toSelectedUsers";
    public static final String API_GET_ALL_BOOKS= BASE_PATH+"library_books_data";
    public static final String API_RESERVE_BOOKS= BASE_PATH+"reserve_book";
    public static final String API_GET_MY_BOOKS= BASE_PATH+"my_library_books";
    public static final String API_SEND_MSG_BY_ADMIN= BASE_PATH+"send_msg_by_admin";
    public static final String API_GET_ClASS_TEACHER_CLASS= BASE_PATH+"get_classteacher_class";
    public static final String API_GET_STAFF_SENT_MSGS = BASE_PATH + "get_staff_sent_messages";
    public static final String API_GET_MESSAGES = BASE_PATH + "get_student_messages";
    public static final String API_RECENT_NOTIFICATIONS_READ_UPDATE = BASE_PATH + "recent_notification_read_update";
    public static final String API_GET_STAFF_SENT_MSGS_DELETE = BASE_PATH + "del_staff_sent_messages";
    public static final String API_GET_SENT_CLASS = BASE_PATH + "get_sent_msg_toClassSectionList";
    public static final String API_GET_STUDENTS_STAFF_GROUPS = BASE_PATH + "get_students_staff_groups";
    public static final String API_GET_PAY_U_STATUS = BASE_PATH + "payment_gateway_status2";
    public static final String API_GET_REPORTS = BASE_PATH + "get_reports";
    /**
     * The only endpoint with a trailing slash, so whatever a caller appends becomes an extra path
     * segment of this route.
     */
    public static final String API_GET_ORDER_ID = BASE_PATH + "create_razorpay_txn_id/";
    public static final String API_SAVE_ORDER_ID = BASE_PATH + "razorpay_callBack";
    public static final String API_GET_TEACHER_SUBJECTS = BASE_PATH + "get_teacher_sujects_list";
    public static final String API_GET_TEACHER_CLASS = BASE_PATH + "get_teacher_classes";
    /**
     * Carries a fixed extra path segment of 1 in the constant itself, so the value is already a
     * complete address.
     */
    public static final String API_SPLASH_SCREEN = BASE_PATH + "splash_screen/1";


    /**
     * Declared without static, but its members are compile-time constants, so Apis.Tag.GET_YEARS
     * and the rest are usable without any Apis instance. Tags are plain labels and carry no
     * address.
     */
    public class Tag{
        public static final String GET_YEARS = "GET_YEARS";
        public static final String GET_STDENT_INFO = "GET_STDENT_INFO";
        public static final String ATTENDANCE = "ATTENDANCE";
        public static final String ASSIGNMENTS = "ASSIGNMENTS";
        public static final String STUDENT_PROFILE = "STUDENT_PROFILE";
        public static final String API_GET_HOMEWORK_RLYS = "API_GET_HOMEWORK_RLYS";
        public static final String CONTACT_INFO = "CONTACT_INFO";
        public static final String RECENT_NOTIFICATIONS = "RECENT_NOTIFICATIONS";
        public static final String GET_OTP = "GET_OTP";
        public static final String GET_GALLERY = "GET_GALLERY";
        public static final String ALL_BOOKS = "ALL_BOOKS";
        public static final String RESERVE_BOOKS = "RESERVE_BOOKS";
        public static final String MY_BOOKS = "MY_BOOKS";
        public static final String GET_STUDENT_MESSAGES = "GET_STUDENT_MESSAGES";
        public static final String API_GET_CLASS = "API_GET_CLASS";
        public static final String NOTIFICATIONS_READ_UPDATE = "NOTIFICATIONS_READ_UPDATE";
        public static final String PAY_U_STATUS = "PAY_U_STATUS";
        public static final String SPLASH_SCREEN = "SPLASH_SCREEN";
    }
}
