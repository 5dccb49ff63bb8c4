package unnamed;

/**
 * The service named by a request's apiTerritory header, and the interface that carries its path.
 */
class ServiceInfo {
    private String serviceName;
    private String className;

    String getServiceName() {
        return serviceName;
    }

    void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    String getClassName() {
        return className;
    }

    void setClassName(String className) {
        this.className = className;
    }
}
