// Stands in for the Cast framework's media route: one receiver device.
package routing;

public final class Route {
    public final String id;
    public String name;
    public String description;
    public int status;

    public Route(String id, String name, String description, int status) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.status = status;
    }
}
