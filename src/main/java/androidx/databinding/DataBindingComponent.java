package androidx.databinding;

/**
 * The component interface that the data binding compiler writes for an app. The app's layouts use no
 * binding adapters that need an instance, so it declares nothing; DataBindingUtil and the Impl classes
 * only pass it along (null by default).
 */
public interface DataBindingComponent {
}
