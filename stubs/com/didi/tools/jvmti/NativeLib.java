package com.didi.tools.jvmti;

import java.lang.management.ManagementFactory;
import java.util.List;

import javax.management.ObjectName;

/**
 * Stand-in for the device-side JVMTI agent library. There is no agent to attach in this JVM: the
 * debug switches answer success, stacks come from Thread.getStackTrace, and the loaded classes
 * from the running JVM's class hierarchy (its diagnostic command).
 */
public class NativeLib {
    public int setJdwpAllow(boolean allow) {
        return 0;
    }

    public int setJavaDebuggable(boolean debuggable, int state) {
        return 0;
    }

    public String getStackTrace(Thread thread, int maxCount) {
        StringBuilder sb = new StringBuilder();
        StackTraceElement[] frames = thread.getStackTrace();
        for (int i = 0; i < frames.length && i < maxCount; i++) {
            sb.append(frames[i]).append('\n');
        }
        return sb.toString();
    }

    /** Adds the name of every class loaded in this JVM to the list. */
    public void getLoadedClasses(List<String> list) {
        try {
            String tree = (String) ManagementFactory.getPlatformMBeanServer().invoke(
                    new ObjectName("com.sun.management:type=DiagnosticCommand"), "vmClassHierarchy",
                    new Object[]{null}, new String[]{String[].class.getName()});
            for (String line : tree.split("\n")) {
                String name = line.replaceFirst("^[|\\s-]*", "");
                int end = name.indexOf('/');
                if (end > 0) {
                    list.add(name.substring(0, end));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("loaded classes unavailable", e);
        }
    }

    public void attachInit() {
    }

    public void attachRelease() {
    }
}
