/*
 * Builds a tree of nested interceptor timings. startInterceptor opens a child of the current node,
 * endInterceptor closes nodes back to the matching one, and endAll closes whatever is still open.
 * collectNodes then flattens the tree in preorder and gives each node its own time, which is its
 * span minus its direct children's spans. It caches that list, and durations and describe report
 * from it by interceptor class name.
 */
package app.trace;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import okhttp3.Interceptor;

public class TimingTree {

    public TimingNode root;
    /**
     * The innermost open node; it is null before the first start and after everything has been
     * closed.
     */
    public TimingNode current;
    public List<TimingNode> flatNodes;

    public static class TimingNode {
        public Interceptor interceptor;
        public TimingNode parent;
        public List<TimingNode> children = new ArrayList<>();
        public long startTime;
        public long endTime;
        public long duration;
    }

    /**
     * 以扁平的方式，以前序遍历的方式，列出逻辑节点，计算每个逻辑耗时
     */
    public List<TimingNode> collectNodes() {
        // The list and the durations are computed once and cached, so call this only after timing
        // ends; later starts or ends are not reflected.
        if (flatNodes != null) {
            return flatNodes;
        }
        List<TimingNode> ret = new ArrayList<>();
        if (root == null) {
            flatNodes = ret;
            return ret;
        }
        Stack<TimingNode> s = new Stack<>();
        s.push(root);
        while (!s.isEmpty()) {
            TimingNode n = s.pop();
            if (n != null) {
                ret.add(n);
                n.duration = n.endTime - n.startTime;
                // Children are pushed last to first so that they pop in insertion order, which
                // gives a preorder list.
                for (int i = n.children.size() - 1; i >= 0; i--) {
                    TimingNode child = n.children.get(i);
                    // Example: a parent from 0 to 100 with children from 10 to 30 and from 40 to
                    // 70 gives 100 - 20 - 30 = 50.
                    n.duration -= (child.endTime - child.startTime);
                    s.push(child);
                }
            }
        }
        flatNodes = ret;
        return ret;
    }

    public TimingNode getRoot() {
        return root;
    }

    public TimingNode getCurrent() {
        return current;
    }

    public void endCurrent() {
        current.endTime = SystemClock.uptimeMillis();
        current = current.parent;
    }

    public void startInterceptor(Interceptor interceptor) {
        TimingNode n = new TimingNode();
        n.interceptor = interceptor;
        n.startTime = SystemClock.uptimeMillis();
        // With nothing open, the new node becomes root and replaces any earlier tree.
        if (current == null) {
            current = n;
            root = n;
        } else {
            current.children.add(n);
            n.parent = current;
            current = n;
        }
    }

    public void endInterceptor(Interceptor interceptor) {
        // Closes nodes up to and including the one for this interceptor; its parent becomes
        // current. With no match every node is closed and current becomes null.
        while (current != null && current.interceptor != interceptor) {
            current.endTime = SystemClock.uptimeMillis();
            current = current.parent;
        }
        if (current != null) {
            endCurrent();
        }
    }

    public void endAll() {
        while (current != null) {
            this.endCurrent();
        }
    }

    public Map<String, Long> durations() {
        Map<String, Long> ret = new HashMap<>();
        for (TimingNode node : collectNodes()) {
            // Nodes with a negative computed time are left out, for example an unended node with
            // no children, whose endTime is still 0.
            if (node.duration >= 0) {
                // Keyed by class name, so a later node of the same class in preorder overwrites an
                // earlier one.
                ret.put(node.interceptor.getClass().getName(), node.duration);
            }
        }
        return ret;
    }

    public String describe() {
        StringBuilder ret = new StringBuilder();
        for (TimingNode node : collectNodes()) {
            if (node.duration >= 0) {
                ret.append(node.interceptor.getClass().getName()).append(":").append(node.duration).append(",");
            }
        }
        if (ret.length() > 0) {
            // Drops the trailing comma left by the loop.
            ret.deleteCharAt(ret.length() - 1);
        }
        return ret.toString();
    }


}
