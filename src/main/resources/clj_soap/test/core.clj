;; The functions behind jp.obveren.MyApp; each takes the MyApp instance first.
(ns clj-soap.test.core)

;; The service's current value, set by changeval
(def value (atom nil))

(defn prefix316changeval [this val]
	(reset! value val))

(defn prefix316hypotenuse [this x y]
	(Math/sqrt (+ (* x x) (* y y))))

;; A String or a Double, doubled in its own type
(defn prefix316doubl1 [this v]
	(if (string? v) (str v v) (* 2 v)))

(def prefix316doubl2 prefix316doubl1)
