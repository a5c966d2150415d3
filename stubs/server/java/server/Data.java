// Plain stand-in for the game's server: the state it keeps in memory, seeded from data.json.
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Data {
    int seq = 2000;
    Map<String, String> update = new LinkedHashMap<>();
    Map<String, Object> intro = new LinkedHashMap<>();
    List<Job> jobs = new ArrayList<>();
    List<Product> products = new ArrayList<>();
    List<Target> targets = new ArrayList<>();
    Map<String, Map<String, String>> tables = new HashMap<>();
    Map<String, List<String>> ability = new HashMap<>();
    List<Member> members = new ArrayList<>();
    List<Cls> classes = new ArrayList<>();

    static class Job {
        String cj_id, job_name, job_label;
    }

    static class Product {
        String product_id, product_name, product_unit, middle_income;
    }

    static class Target {
        String extension_code, extension_name, extension_type, dif_type;
        List<String> info = new ArrayList<>();
    }

    static class Member {
        String member_id, memno, memname = "", pic_url = "", is_robot = "0", class_id = "";
        List<String> classes = new ArrayList<>();
        transient String pendingQr;
    }

    static class Msg {
        String message_id, push_time, content;
    }

    static class Cls {
        String class_id, class_name, qr, open = "0", begain = "0", lsced_status = "0", remark = "";
        String showdjs = "0", endtime = "", delaytime = "", max_members = "6", create_time = "";
        List<Msg> messages = new ArrayList<>();
        List<Map<String, String>> explain = new ArrayList<>();
        List<String> guide = new ArrayList<>();
        List<Map<String, String>> sjpm = new ArrayList<>();
        Map<String, List<Map<String, String>>> results = new HashMap<>();
        List<Module> modules = new ArrayList<>();
        List<Group> groups = new ArrayList<>();
    }

    static class Module {
        String module_id, base_module_id, module_order, module_status = "0", result_status = "0";
        String pic_url = "", lun_name = "", module_name = "";
    }

    static class Group {
        String group_id, group_name, group_decla = "", manager_id, score = "0";
        List<String> kpi = new ArrayList<>();
        List<Wall> wall = new ArrayList<>();
        List<Apply> applies = new ArrayList<>();
        Map<String, Round> rounds = new HashMap<>();
    }

    static class Wall {
        String w_id, pic_address, createtime;
    }

    // status: "0" pending, "1" member, "2" rejected, "3" cancelled, "4" left or removed
    static class Apply {
        String apply_id, member_id, status, create_time;
    }

    static class Round {
        String president = "", hzjzzt = "1";
        Map<String, String> posts = new LinkedHashMap<>();
        Map<String, Table> tables = new HashMap<>();
    }

    static class Table {
        Map<String, Map<String, String>> rows = new LinkedHashMap<>();
        String saved_by = "";
        boolean committed;
    }
}
