package unnamed;

// marks the type adapters that write a bean through its generated toJson/fromJson code
public interface OptimizedAdapter {
}
