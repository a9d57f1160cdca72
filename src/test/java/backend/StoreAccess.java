package backend;

/** Lets a test change a seeded user as the backend stand-in keeps it. */
public final class StoreAccess {
    private StoreAccess() {
    }

    public static void set(String userId, String field, String value) {
        synchronized (Store.class) {
            Store.users.get(userId).addProperty(field, value);
        }
    }

    public static boolean follows(String userId, String otherId) {
        synchronized (Store.class) {
            return Store.set(Store.follows, userId).contains(otherId);
        }
    }

    public static boolean blocks(String userId, String otherId) {
        synchronized (Store.class) {
            return Store.set(Store.blocks, userId).contains(otherId);
        }
    }
}
