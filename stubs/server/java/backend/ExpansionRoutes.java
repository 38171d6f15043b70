// Part of the stand-in backend (see StandInServer): the paths of the expansion screens.
package backend;

final class ExpansionRoutes {

    private ExpansionRoutes() {
    }

    static void register(StandInServer server) {
    }
}
