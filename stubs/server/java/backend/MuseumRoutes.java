// Part of the stand-in backend (see StandInServer): the paths of the museum screens.
package backend;

final class MuseumRoutes {

    private MuseumRoutes() {
    }

    static void register(StandInServer server) {
    }
}
