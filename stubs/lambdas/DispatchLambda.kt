// Stand-in for the merged lambda class: the same dispatcher as CaseDispatcher.
package lambdas

typealias DispatchLambda = app.dispatch2.CaseDispatcher
