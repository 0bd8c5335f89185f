/*
 * Holds a list of package entries, each an id and name pair, and prints them one per line. Every
 * accessor, toString and constructor first reads the static $change field. When that field is
 * non-null, the call is handed to its _access$dispatch along with a method signature string, the
 * receiver and the arguments; otherwise the plain field access runs. The access$super,
 * initFromArgs and super$ helpers let that dispatched code reach this class's Object methods and
 * constructor paths, and rethrow$ carries any failure out unchecked. The nested PackagesBean
 * repeats the same pattern for its own two fields.
 */
package com.drabenex.vod.tv.bean;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.util.List;

public class PackageListBean {
    /**
     * Static and volatile, so one assignment redirects the calls of every instance at once and is
     * seen by all threads; while it is null, the code in this class runs as written.
     */
    public static transient volatile IncrementalChange $change;
    private static final String TAG = PackageListBean.class.getSimpleName();

    /**
     * Null until setPackages is called, and toString needs it to be non-null.
     */
    private List<PackagesBean> packages;

    public List<PackagesBean> getPackages() {
        IncrementalChange incrementalChange = $change;
        // The signature string names the method and its descriptor so the dispatcher can pick the
        // replacement, and the result is cast back to List.
        return incrementalChange != null ? (List) incrementalChange._access$dispatch("getPackages.()Ljava/util/List;", new Object[]{this}) : this.packages;
    }

    public void setPackages(List<PackagesBean> packages) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // The value is only passed on and the field here is left untouched, so storing it is
            // up to the dispatched code.
            incrementalChange._access$dispatch("setPackages.(Ljava/util/List;)V", new Object[]{this, packages});
        } else {
            this.packages = packages;
        }
    }

    @Override
    public String toString() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            return (String) incrementalChange._access$dispatch("toString.()Ljava/lang/String;", new Object[]{this});
        } else {
            // Starts with a newline so that the entries begin on their own line; for example, two
            // entries give a newline, the first entry, a newline, the second entry and a final
            // newline.
            StringBuilder sb = new StringBuilder("\n");
            // Calls size() on packages directly, so a list that was never set makes toString throw
            // NullPointerException; an empty list yields just a single newline.
            int count = packages.size();
            for (int i = 0; count > i; i++) {
                // Each element's own toString is used, which for PackagesBean prints its id and
                // name; a null element throws here.
                sb.append(packages.get(i).toString());
                sb.append("\n");
            }
            return sb.toString();
        }
    }

    public PackageListBean() {
        // Routes construction through initDefault so that a non-null $change can supply the
        // constructor body.
        initDefault();
    }

    // Forwards calls to the Object methods of this class on behalf of hot-swapped code.
    public static Object access$super(PackageListBean bean, String s, Object... args) {
        try {
            Object result;
            // Dispatches on the hash code of s, with each case calling one super$ helper; void
            // methods give null, and primitive results are boxed as Integer or Boolean.
            switch (s.hashCode()) {
                case -2128160755:
                    result = bean.super$toString();
                    break;
                case -1600833221:
                    // Arguments arrive boxed, so they are unboxed through Number, which accepts
                    // any numeric wrapper.
                    bean.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    bean.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    bean.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    bean.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    bean.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = bean.super$getClass();
                    break;
                case 244142972:
                    bean.super$wait();
                    result = null;
                    break;
                case 1403628309: {
                    int hashCode = bean.super$hashCode();
                    result = new Integer(hashCode);
                    break;
                }
                case 1814730534: {
                    boolean equals = bean.super$equals(args[0]);
                    result = new Boolean(equals);
                    break;
                }
                case 2025021518:
                    result = bean.super$clone();
                    break;
                default:
                    // A name with no matching case throws instead of returning null, and the
                    // message reports the name and its hash code.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", s, Integer.valueOf(s.hashCode()), "com/sen5/vod/tv/bean/PackageListBean"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Nothing is wrapped: the original throwable, checked or not, leaves unchanged.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * One package entry whose id and name are stored exactly as given; null values print as null
     * in toString.
     */
    public static class PackagesBean {
        /**
         * Separate from the outer class's field, so each class can be redirected on its own.
         */
        public static transient volatile IncrementalChange $change;

        private String id;
        private String name;

        public String getId() {
            IncrementalChange incrementalChange = $change;
            return incrementalChange != null ? (String) incrementalChange._access$dispatch("getId.()Ljava/lang/String;", new Object[]{this}) : this.id;
        }

        public void setId(String id) {
            IncrementalChange incrementalChange = $change;
            if (incrementalChange != null) {
                incrementalChange._access$dispatch("setId.(Ljava/lang/String;)V", new Object[]{this, id});
            } else {
                this.id = id;
            }
        }

        public String getName() {
            IncrementalChange incrementalChange = $change;
            return incrementalChange != null ? (String) incrementalChange._access$dispatch("getName.()Ljava/lang/String;", new Object[]{this}) : this.name;
        }

        public void setName(String name) {
            IncrementalChange incrementalChange = $change;
            if (incrementalChange != null) {
                incrementalChange._access$dispatch("setName.(Ljava/lang/String;)V", new Object[]{this, name});
            } else {
                this.name = name;
            }
        }

        @Override
        public String toString() {
            IncrementalChange incrementalChange = $change;
            if (incrementalChange != null) {
                return (String) incrementalChange._access$dispatch("toString.()Ljava/lang/String;", new Object[]{this});
            } else {
                // Builds text such as PackagesBean{id='7', name='News'}, quoting both values with
                // single quotes.
                return "PackagesBean{" +
                        "id='" + id + '\'' +
                        ", name='" + name + '\'' +
                        '}';
            }
        }

        public PackagesBean() {
            initDefault();
        }

        // Forwards calls to the Object methods of this class on behalf of hot-swapped code.
        public static Object access$super(PackagesBean bean, String s, Object... args) {
            try {
                Object result;
                // Uses the same hash code table as the outer access$super but calls this entry's
                // inherited Object methods.
                switch (s.hashCode()) {
                    case -2128160755:
                        result = bean.super$toString();
                        break;
                    case -1600833221:
                        bean.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                        result = null;
                        break;
                    case -1554832987:
                        bean.super$finalize();
                        result = null;
                        break;
                    case -1166127280:
                        bean.super$notify();
                        result = null;
                        break;
                    case -1021472056:
                        bean.super$wait(((Number) args[0]).longValue());
                        result = null;
                        break;
                    case -712101345:
                        bean.super$notifyAll();
                        result = null;
                        break;
                    case 201261558:
                        result = bean.super$getClass();
                        break;
                    case 244142972:
                        bean.super$wait();
                        result = null;
                        break;
                    case 1403628309: {
                        int hashCode = bean.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                    case 1814730534: {
                        boolean equals = bean.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                    case 2025021518:
                        result = bean.super$clone();
                        break;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", s, Integer.valueOf(s.hashCode()), "com/drabenex/vod/tv/bean/PackageListBean$PackagesBean"));
                }
                return result;
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        private void initDefault() {
            IncrementalChange incrementalChange = $change;
            if (incrementalChange != null) {
                // The array holds itself as its only element and is passed as the argument list of
                // the init$args dispatch.
                Object[] args = new Object[1];
                args[0] = args;
                // The array the dispatcher returns goes to initFromArgs, whose first element
                // selects the constructor path; the exception argument is null here.
                initFromArgs((Object[]) incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
            } else {
            }
            // Runs after the args step and passes this, so the replacement body can set up the new
            // object.
            if (incrementalChange != null) {
                incrementalChange._access$dispatch("init$body.(Lcom/drabenex/vod/tv/bean/PackageListBean$PackagesBean;)V", new Object[]{this});
            }
        }

        PackagesBean(Object[] args, InstantReloadException e) {
            // Skips initDefault and lets the args array choose the path directly.
            initFromArgs(args, e);
        }

        // Chooses the constructor body named by the hot-swapped code.
        private void initFromArgs(Object[] args, InstantReloadException e) {
            try {
                // The first element must be a String; anything else raises ClassCastException,
                // which the catch rethrows unchecked.
                String str = (String) args[0];
                switch (str.hashCode()) {
                    // One recognised name returns with nothing done, another runs initDefault, and
                    // any other name throws InstantReloadException.
                    case -1968665286:
                        return;
                    case 699020978:
                        initDefault();
                        return;
                    default:
                        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", str, Integer.valueOf(str.hashCode()), "com/drabenex/vod/tv/bean/PackageListBean$PackagesBean"));
                }
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            // The unchecked cast lets checked throwables leave without a throws clause; the
            // RuntimeException return type only lets callers write throw rethrow$(...), since the
            // method never returns.
            throw (T) thrown;
        }

        /**
         * Each super$ helper calls Object's own implementation directly, bypassing any override in
         * this class, and is private so that only access$super here uses it.
         */
        private String super$toString() {
            return super.toString();
        }

        private void super$wait(long timeout, int nanos) throws InterruptedException {
            super.wait(timeout, nanos);
        }

        private void super$finalize() throws Throwable {
            super.finalize();
        }

        private void super$notify() {
            super.notify();
        }

        private void super$wait(long timeout) throws InterruptedException {
            super.wait(timeout);
        }

        private void super$notifyAll() {
            super.notifyAll();
        }

        private Class super$getClass() {
            return super.getClass();
        }

        private void super$wait() throws InterruptedException {
            super.wait();
        }

        private int super$hashCode() {
            return super.hashCode();
        }

        private boolean super$equals(Object other) {
            return super.equals(other);
        }

        private Object super$clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Does the same as the nested initDefault, but the init$body signature names the outer class.
     */
    private void initDefault() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            Object[] args = new Object[1];
            args[0] = args;
            // The returned array's first element picks the path in initFromArgs below.
            initFromArgs((Object[]) incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
        } else {
        }
        if (incrementalChange != null) {
            // Passes this so the dispatched body can fill in the new list holder after the args
            // step.
            incrementalChange._access$dispatch("init$body.(Lcom/drabenex/vod/tv/bean/PackageListBean;)V", new Object[]{this});
        }
    }

    PackageListBean(Object[] args, InstantReloadException e) {
        // Bypasses the default constructor, so initDefault runs only if the args name that path.
        initFromArgs(args, e);
    }

    // Chooses the constructor body named by the hot-swapped code.
    private void initFromArgs(Object[] args, InstantReloadException e) {
        try {
            // A non-String first element fails with ClassCastException, which the catch rethrows.
            String str = (String) args[0];
            switch (str.hashCode()) {
                // Recognises two names: one returns at once and the other runs initDefault; the
                // default case throws for anything else.
                case -1968665286:
                    return;
                case -499922403:
                    initDefault();
                    return;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", str, Integer.valueOf(str.hashCode()), "com/sen5/vod/tv/bean/PackageListBean"));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Lets any throwable escape unchecked; the declared return type exists only so callers can
        // write a throw statement.
        throw (T) thrown;
    }

    /**
     * These helpers give access$super a way to reach Object's implementations that skips this
     * class's overrides, such as toString.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$wait(long timeout, int nanos) throws InterruptedException {
        super.wait(timeout, nanos);
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$notify() {
        super.notify();
    }

    private void super$wait(long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    private void super$notifyAll() {
        super.notifyAll();
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private void super$wait() throws InterruptedException {
        super.wait();
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
