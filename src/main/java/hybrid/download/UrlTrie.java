/*
 * Stores URLs as paths in a tree whose levels are the scheme, then the host, then each path
 * segment, and attaches a string key or a ModuleInfo where a path ends. putKey and putInfo walk
 * from root and create missing nodes. findKey needs the whole path to match, while findInfo stops
 * at the first node without children, so a longer URL resolves to a stored shorter prefix. Every
 * tree method synchronizes on one static lock shared by all instances.
 */
package hybrid.download;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingDeque;

public class UrlTrie {

    public static final Object LOCK = new Object();

    public Node root;

    public UrlTrie(){
        root = new Node();
        root.name = "root";
        root.children = new ArrayList<>();
    }

    /**
     * Scheme and host become empty strings when Uri.parse finds none, so they still fill the first
     * two levels; the query and fragment are dropped.
     */
    public final Queue<String> splitUrl(String url){
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        List<String> tail = uri.getPathSegments();
        Queue<String> queue = new LinkedBlockingDeque<>();
        queue.add(scheme == null ? "" : scheme);
        queue.add(host == null ? "" : host);
        for (String seg : tail){
            queue.add(seg);
        }
        return queue;
    }

    public static class Node{
        public String key;
        public String name;
        public ModuleInfo info;
        public ArrayList<Node> children;

        public static ModuleInfo setInfo(Node node , ModuleInfo info){
            node.info = info;
            return info;
        }

        public static ModuleInfo getInfo(Node node){
            return node.info;
        }

        public static String getKey(Node node){return node.key;}

        public static String setKey(Node node,String key){
            node.key = key;
            return key;
        }
    }

    /**
     * Lazily gives a node a child list, which lets a longer URL grow beneath a node created as a
     * path end; returns null when no child has the exact name.
     */
    public final Node findChild(Node current , String name){
            if(current.children == null){
                current.children = new ArrayList<>();
            }
            for (Node child : current.children){
                if(child.name.equals(name)){
                    return child;
                }
            }
            return null;
    }


    public void putKey(String url , String key){
        synchronized (LOCK){
            Node current = root;
            Node child = null;
            Queue<String> subUrls = splitUrl(url);
            do {
                String head = subUrls.poll();
                child = findChild(current,head);
                if(child == null){
                    child = new Node();
                    child.name =  head;
                    // Only a newly created last node gets the key and keeps null children; if the
                    // last node already exists, the loop leaves its key as it was.
                    if(subUrls.size() != 0){
                        child.children = new ArrayList<>();
                    }else{
                        Node.setKey(child,key);
                    }
                    current.children.add(child);
                }
                current = child;
            }while (subUrls.size() > 0);
        }
    }


    public void putInfo(String url ,  ModuleInfo info){
        synchronized (LOCK){
            Node current = root;
            Node child = null;
            Queue<String> subUrls = splitUrl(url);
            do {
                String head = subUrls.poll();
                child = findChild(current,head);
                if(child == null){
                    child = new Node();
                    child.name =  head;
                    if(subUrls.size() != 0){
                        child.children = new ArrayList<>();
                    }else{
                        Node.setInfo(child,info);
                    }
                    current.children.add(child);
                }
                current = child;
            }while (subUrls.size() > 0);
        }
    }

    public String findKey(String url){
        synchronized (LOCK){
            Queue<String> subUrls = splitUrl(url);
            Node ret = root;
            do{
                if(ret.children == null){
                    return null;
                }
                String head = subUrls.peek();
                int len = subUrls.size();
                for (Node child : ret.children){
                    if(child.name.equals(head)){
                        subUrls.poll();
                        ret = child;
                        break;
                    }
                }
                // An unchanged queue size means no child matched the head segment, so the URL is
                // not stored.
                if(len == subUrls.size()){
                    return null;
                }
            }while (subUrls.size() > 0);
            // Reached only after every segment matched; a node created as an intermediate step has
            // no key, so a URL that stops short of a stored path gets null.
            return Node.getKey(ret);
        }
    }

    /**
     * 在bundle树中找到最优匹配
     */
    public ModuleInfo findInfo(String url){
        synchronized (LOCK){
            Queue<String> subUrls = splitUrl(url);
            Node ret = root;
            do{
                String head = subUrls.peek();
                int len = subUrls.size();
                for (Node child : ret.children){
                    if(child.name.equals(head)){
                        subUrls.poll();
                        ret = child;
                        break;
                    }
                }
                if(len == subUrls.size()){
                    return null;
                }
                // For a stored path s, h, m, x and a lookup of s, h, m, x, y, node x has null
                // children after four steps, so its info is returned and y is ignored.
                if(!ret.name.equalsIgnoreCase("root") && ret.children == null){
                    return Node.getInfo(ret);
                }
            }while (subUrls.size() > 0);
            // The queue ran out on a node that still has children, whose info is null unless that
            // node was once created as the end of a path.
            return Node.getInfo(ret);
        }
    }
}
