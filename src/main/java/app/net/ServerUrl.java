/*
 * Holds a server address's secure flag, host and path, and gives it value equality, so instances
 * with matching fields work as one map key.
 */
package app.net;

/**
 * Contains the components of the server URL leading to a particular repo.
 */
public final class ServerUrl {
    public boolean secure;
    public String host;
    public String path;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        ServerUrl that = (ServerUrl) obj;
        // host and path must be non-null, or equals and hashCode throw.
        return this.secure == that.secure &&
                this.host.equals(that.host) &&
                this.path.equals(that.path);
    }

    @Override
    public final int hashCode() {
        int result = host.hashCode();
        result = 31 * result + (secure ? 1 : 0);
        result = 31 * result + path.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // The path is left out, so different repos on one host print alike.
        return "http" + (secure ? "s" : "") + "://" + host;
    }
}
